/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public class MinesFeature implements BackendServer.Feature {
    /** Mines rounds that may be saved per user and day. */
    public static final int GAMES_PER_DAY = 10;
    /** The most one round can win: every safe tile of RX_MinesGame at its highest value (12 x 5). */
    public static final int MAX_ROUND_POINTS = 60;

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        // RX_SaveMines_Async: ZD4D78X = the points won in the round
        routes.put("saveMinesData", BackendServer.forUser(store, (request, user) -> {
            int points;
            try {
                points = Integer.parseInt(request.get("ZD4D78X").trim());
            } catch (NumberFormatException e) {
                points = -1;
            }
            if (points < 1 || points > MAX_ROUND_POINTS) {
                return Reply.refused(user, "A round wins from 1 to " + MAX_ROUND_POINTS + " points.");
            }
            if (user.todayCount("mines") >= GAMES_PER_DAY) {
                return Reply.refused(user, "No Mines games left today. Come back tomorrow!");
            }
            user.credit("mines", "Mines game", points);
            user.countToday("mines");
            JsonObject reply = Reply.done(user);
            reply.addProperty("message", "You won " + points + " points!");
            reply.addProperty("winningPoints", String.valueOf(points));
            reply.addProperty("remainGameCount", String.valueOf(GAMES_PER_DAY - user.todayCount("mines")));
            return reply;
        }));
    }
}
