/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SupportFeature implements BackendServer.Feature {
    /** The giveaway code that the home data announces (RX_MainResponse.giveawayCode). */
    public static final String GIVEAWAY_CODE = "WELCOME50";

    /** The coupon codes this backend knows, with the points each one gives (once per user). */
    static final Map<String, Integer> CODES = new LinkedHashMap<>();

    static {
        CODES.put(GIVEAWAY_CODE, 50);
        CODES.put("FESTIVE100", 100);
    }

    /** Help topics (the ticket id) with their questions and answers. */
    static final String[][] HELP = {
            {"points", "How do I earn points?", "Play the daily bonus, spin, puzzle, star pairing and mines games, finish tasks and offer walls, and invite friends."},
            {"points", "Where do I see my points?", "Your balance is on the main screen and in your profile; the wallet lists every entry."},
            {"withdraw", "How do I use a coupon code?", "Open Coupon code, type the code and tap Redeem. Each code gives its points once."},
            {"withdraw", "How does scan & pay work?", "Pick a UPI QR code image, enter the amount and pay. Each rupee costs " + ScanPayFeature.POINTS_PER_RUPEE + " points."},
    };

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        routes.put("saveGiveAway", BackendServer.forUser(store, (request, user) -> {
            String code = request.get("O89FDTG").trim().toUpperCase(Locale.ROOT);
            @SuppressWarnings("unchecked")
            Set<String> used = (Set<String>) user.data.computeIfAbsent("usedCodes", k -> new HashSet<String>());
            if (!CODES.containsKey(code)) {
                return Reply.refused(user, "This coupon code is not valid.");
            }
            if (!used.add(code)) {
                return Reply.refused(user, "You have already used this coupon code.");
            }
            int points = CODES.get(code);
            user.credit("coupon", "Coupon " + code, points);
            JsonObject reply = Reply.done(user);
            reply.addProperty("message", "Coupon " + code + " redeemed.");
            reply.addProperty("points", String.valueOf(points));
            return reply;
        }));
        // An empty ticket id asks for every topic.
        routes.put("getTicketDetails", request -> {
            String topic = request.get("KFGVBERY");
            JsonArray data = new JsonArray();
            for (String[] entry : HELP) {
                if (topic.isEmpty() || entry[0].equals(topic)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Q", entry[1]);
                    item.addProperty("A", entry[2]);
                    data.add(item);
                }
            }
            if (data.size() == 0) {
                return Reply.refused(null, "No help found for this topic.");
            }
            JsonObject reply = Reply.done(null);
            reply.add("data", data);
            return reply;
        });
        routes.put("getUserProfile", BackendServer.forUser(store,
                (request, user) -> LoginFeature.withUserDetails(Reply.done(user), user)));
    }
}
