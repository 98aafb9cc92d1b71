/* Backend stand-in: the common shape of the answers (status, message, balance and token). */
package backend;

import com.google.gson.JsonObject;

public final class Reply {
    private Reply() {
    }

    /** Status "1" with the user's balance and token. */
    public static JsonObject done(Store.User user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("message", "Success");
        if (user != null) {
            reply.addProperty("earningPoint", String.valueOf(user.points));
            reply.addProperty("userToken", user.token);
        }
        return reply;
    }

    /** Status "0": refused, with the reason. */
    public static JsonObject refused(Store.User user, String message) {
        JsonObject reply = done(user);
        reply.addProperty("status", "0");
        reply.addProperty("message", message);
        return reply;
    }

    /** Status "5": no user has this token. */
    public static JsonObject unknownUser() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "5");
        reply.addProperty("message", "Session expired, please sign in again.");
        return reply;
    }
}
