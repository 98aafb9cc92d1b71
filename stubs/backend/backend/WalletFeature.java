/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Wallet and withdrawal: the withdraw types, the options of one type, the withdrawal itself and the
 * wallet history. A withdrawal deducts its points through user.credit("withdraw", ...).
 */
public class WalletFeature implements BackendServer.Feature {
    private static final String MOBILE_REGEX = "[0-9]{10}";
    private static final String EMAIL_REGEX = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";

    /** Withdraw types: id, title, type ("1" is a mobile number, "2" an e-mail address). */
    static final String[][] TYPES = {
            {"1", "Paytm Cash", "1"},
            {"2", "Google Play Code", "2"}};

    /** Withdraw options: id, type id, title, points, regex of the entered value, its name. */
    static final String[][] OPTIONS = {
            {"101", "1", "Paytm Rs 10", "1000", MOBILE_REGEX, "Paytm Number"},
            {"102", "1", "Paytm Rs 50", "5000", MOBILE_REGEX, "Paytm Number"},
            {"201", "2", "Google Play Rs 10", "1200", EMAIL_REGEX, "Email Address"},
            {"202", "2", "Google Play Rs 100", "10000", EMAIL_REGEX, "Email Address"}};

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        routes.put("getWithdrawalType", request -> {
            JsonObject reply = Reply.done(store.findByToken(request.token));
            JsonArray types = new JsonArray();
            for (String[] type : TYPES) {
                JsonObject item = new JsonObject();
                item.addProperty("id", type[0]);
                item.addProperty("title", type[1]);
                item.addProperty("type", type[2]);
                types.add(item);
            }
            reply.add("type", types);
            return reply;
        });

        // The type id comes as ZASD3F3RG.
        routes.put("getWithdrawTypeList", request -> {
            Store.User user = store.findByToken(request.token);
            String typeId = request.get("ZASD3F3RG");
            JsonArray list = new JsonArray();
            for (String[] option : OPTIONS) {
                if (option[1].equals(typeId)) {
                    list.add(option(option));
                }
            }
            if (list.size() == 0) {
                return Reply.refused(user, "Unknown withdraw type.");
            }
            JsonObject reply = Reply.done(user);
            reply.add("withdrawList", list);
            return reply;
        });

        // BNT6VGYS is the option id, HS6GS7S its type, SDFGS6GXC the number or address entered.
        routes.put("withdrawCouponPoints", BackendServer.forUser(store, (request, user) -> {
            String[] option = find(request.get("BNT6VGYS"));
            if (option == null || !typeOf(option[1]).equals(request.get("HS6GS7S"))) {
                return Reply.refused(user, "This withdraw option is not available.");
            }
            String value = request.get("SDFGS6GXC").trim();
            if (!Pattern.matches(option[4], value)) {
                return Reply.refused(user, option[5] + " is Invalid!");
            }
            int points = Integer.parseInt(option[3]);
            synchronized (user) {
                if (user.points < points) {
                    return Reply.refused(user, "You need " + points + " points for " + option[2]
                            + ", you have " + user.points + ".");
                }
                user.credit("withdraw", option[2], -points);
            }
            JsonObject reply = Reply.done(user);
            reply.addProperty("message", option[2] + " to " + value + " is requested. "
                    + points + " points were deducted.");
            return reply;
        }));

        // Every entry of the user's history with its type; the wallet shows credits or withdrawals.
        routes.put("getwalletPointHistory", BackendServer.forUser(store, (request, user) -> {
            JsonObject reply = Reply.done(user);
            JsonArray history = new JsonArray();
            synchronized (user) {
                for (int i = 0; i < user.history.size(); i++) {
                    Store.Entry entry = user.history.get(i);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", String.valueOf(user.history.size() - i));
                    item.addProperty("userId", user.userId);
                    item.addProperty("type", entry.type);
                    item.addProperty("comment", entry.title);
                    item.addProperty("points", String.valueOf(entry.points));
                    item.addProperty("entryDate", entry.date);
                    history.add(item);
                }
            }
            if (history.size() == 0) {
                reply.addProperty("status", "2");
                reply.addProperty("message", "No history yet.");
            }
            reply.add("allHistory", history);
            return reply;
        }));
    }

    private static JsonObject option(String[] option) {
        JsonObject item = new JsonObject();
        item.addProperty("id", option[0]);
        item.addProperty("type", typeOf(option[1]));
        item.addProperty("title", option[2]);
        item.addProperty("points", option[3]);
        item.addProperty("regxPatten", option[4]);
        item.addProperty("hintName", option[5]);
        return item;
    }

    private static String[] find(String id) {
        for (String[] option : OPTIONS) {
            if (option[0].equals(id)) {
                return option;
            }
        }
        return null;
    }

    private static String typeOf(String typeId) {
        for (String[] type : TYPES) {
            if (type[0].equals(typeId)) {
                return type[2];
            }
        }
        return "";
    }
}
