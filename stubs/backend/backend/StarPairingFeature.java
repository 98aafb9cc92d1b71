/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Star pairing. getStarParing hands out a game (its moves and the points it pays) while the user
 * has games left today; saveStarParing credits a handed-out game's points.
 */
public class StarPairingFeature implements BackendServer.Feature {
    public static final int GAMES_PER_DAY = 3;
    public static final int MOVES = 10;
    public static final int POINTS = 20;

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        routes.put("getStarParing", BackendServer.forUser(store, (request, user) -> {
            int left = GAMES_PER_DAY - user.todayCount("stars");
            JsonObject reply;
            if (left <= 0) {
                reply = Reply.refused(user, "You have played all of today's games. Come back tomorrow.");
                reply.addProperty("status", "2");
            } else {
                user.data.put("starsGame", Boolean.TRUE);
                reply = Reply.done(user);
            }
            reply.addProperty("totalCount", String.valueOf(MOVES));
            reply.addProperty("points", String.valueOf(POINTS));
            reply.addProperty("remainGameCount", String.valueOf(Math.max(left, 0)));
            reply.addProperty("totalGameCount", String.valueOf(GAMES_PER_DAY));
            return reply;
        }));
        routes.put("saveStarParing", BackendServer.forUser(store, (request, user) -> {
            if (user.todayCount("stars") >= GAMES_PER_DAY) {
                JsonObject reply = Reply.refused(user, "You have played all of today's games. Come back tomorrow.");
                reply.addProperty("status", "2");
                return reply;
            }
            if (user.data.remove("starsGame") == null) {
                return Reply.refused(user, "No game to save. Start a new game.");
            }
            user.countToday("stars");
            user.credit("stars", "Star pairing", POINTS);
            JsonObject reply = Reply.done(user);
            reply.addProperty("points", String.valueOf(POINTS));
            reply.addProperty("remainGameCount", String.valueOf(GAMES_PER_DAY - user.todayCount("stars")));
            return reply;
        }));
    }
}
