/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReferFeature implements BackendServer.Feature {
    /** What the referrer earns for each new user who signs up with the referral code. */
    public static final int REFERRAL_BONUS = 500;
    /** History entries per page. */
    public static final int PAGE_SIZE = 10;

    /**
     * Records that newUser signed up with referrer's code and credits the referrer's bonus
     * (history type "referral"). The login endpoint calls it once, when it creates the new user.
     */
    public static void creditReferral(Store.User referrer, Store.User newUser) {
        if (referrer == null || newUser == null || referrer == newUser) {
            return;
        }
        newUser.referredBy = referrer.referralCode;
        referrer.credit("referral", "Referral bonus: " + name(newUser), REFERRAL_BONUS);
    }

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        routes.put("getReferAsync", BackendServer.forUser(store, (request, user) -> {
            JsonObject reply = Reply.done(user);
            reply.addProperty("referralCode", user.referralCode);
            reply.addProperty("referralPoints", String.valueOf(REFERRAL_BONUS));
            reply.addProperty("totalReferrals", String.valueOf(store.referredBy(user).size()));
            reply.addProperty("shareText", "Join me and earn rewards! Use my referral code "
                    + user.referralCode + " when you sign in.");
            return reply;
        }));

        routes.put("getPointHistory", BackendServer.forUser(store, (request, user) -> {
            int page;
            try {
                page = Integer.parseInt(request.get("BHCYUID").trim());
            } catch (NumberFormatException e) {
                page = 0;
            }
            if (page < 1) {
                return Reply.refused(user, "Invalid page.");
            }
            String type = request.get("LD7GD6DC");
            List<JsonObject> items = new ArrayList<>();
            if (type.equals("13")) {
                for (Store.User friend : store.referredBy(user)) {
                    items.add(item(name(friend), REFERRAL_BONUS, ""));
                }
            } else {
                for (Store.Entry entry : new ArrayList<>(user.history)) {
                    boolean wanted = type.equals("16") ? entry.type.equals("referral") : entry.points > 0;
                    if (wanted) {
                        items.add(item(entry.title, entry.points, entry.date));
                    }
                }
            }
            int totalPage = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
                data.add(items.get(i));
            }
            JsonObject reply = Reply.done(user);
            reply.add("data", data);
            reply.addProperty("currentPage", String.valueOf(page));
            reply.addProperty("totalPage", totalPage);
            reply.addProperty("totalIteam", items.size());
            return reply;
        }));
    }

    private static JsonObject item(String title, int points, String date) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("points", String.valueOf(points));
        item.addProperty("entryDate", date);
        return item;
    }

    private static String name(Store.User user) {
        String name = (user.firstName + " " + user.lastName).trim();
        return name.isEmpty() ? user.email : name;
    }
}
