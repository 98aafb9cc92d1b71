/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Pattern;

public class ScanPayFeature implements BackendServer.Feature {
    /** Points that one rupee of a scan & pay costs (RX_MainResponse.scanPointValue). */
    public static final String POINTS_PER_RUPEE = "10";

    private static final Pattern UPI_ID = Pattern.compile("[A-Za-z0-9._-]{2,64}@[A-Za-z][A-Za-z0-9]{1,31}");

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        // The scanned text: a upi://pay link (pa = id, pn = name) or a bare UPI id.
        routes.put("validateUpiId", BackendServer.forUser(store, (request, user) -> {
            String text = request.get("DSVBHDS6T").trim();
            String upiId = text;
            String name = "";
            if (text.toLowerCase().startsWith("upi://pay?")) {
                upiId = "";
                for (String pair : text.substring(text.indexOf('?') + 1).split("&")) {
                    String[] kv = pair.split("=", 2);
                    String value = kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8).trim();
                    if (kv[0].equals("pa")) {
                        upiId = value;
                    } else if (kv[0].equals("pn")) {
                        name = value;
                    }
                }
            }
            if (!UPI_ID.matcher(upiId).matches()) {
                return Reply.refused(user, "This QR code is not a UPI payment code.");
            }
            JsonObject reply = Reply.done(user);
            reply.addProperty("upiId", upiId);
            reply.addProperty("payeeName", name.isEmpty() ? upiId.substring(0, upiId.indexOf('@')) : name);
            return reply;
        }));
        // Keys as RX_ScanAndPay_Async writes them: upi id, amount, points, name, remark, rate.
        routes.put("scanAndPay", BackendServer.forUser(store, (request, user) -> {
            String upiId = request.get("SDADF34F");
            int amount;
            try {
                amount = Integer.parseInt(request.get("KDFG6DGD"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (!UPI_ID.matcher(upiId).matches() || amount <= 0) {
                return Reply.refused(user, "Enter a valid UPI id and amount.");
            }
            int cost = amount * Integer.parseInt(POINTS_PER_RUPEE);
            if (user.points < cost) {
                return Reply.refused(user, "Not enough points: paying Rs " + amount + " needs " + cost + " points.");
            }
            String name = request.get("ZXRTSDD76");
            user.credit("scanpay", "Rs " + amount + " to " + (name.isEmpty() ? upiId : name + " (" + upiId + ")"), -cost);
            JsonObject reply = Reply.done(user);
            reply.addProperty("message", "Rs " + amount + " paid to " + upiId);
            reply.addProperty("points", String.valueOf(cost));
            return reply;
        }));
        // The user's history entries of the asked type ("scanpay"), newest first.
        routes.put("paymentDetails", BackendServer.forUser(store, (request, user) -> {
            String method = request.get("XDCFVERD");
            if (!method.equals("scanpay")) {
                return Reply.refused(user, "Unknown payment method.");
            }
            JsonArray data = new JsonArray();
            for (Store.Entry entry : user.history) {
                if (entry.type.equals(method)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", entry.title + ", " + entry.date);
                    item.addProperty("points", String.valueOf(-entry.points));
                    data.add(item);
                }
            }
            JsonObject reply = Reply.done(user);
            reply.add("data", data);
            return reply;
        }));
    }
}
