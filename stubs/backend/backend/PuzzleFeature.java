/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The picture puzzle. getPicturePuzzle hands out a puzzle (its id and the points it pays) while the
 * user has plays left today; savePicturePuzzle credits those points once for that puzzle.
 */
public class PuzzleFeature implements BackendServer.Feature {
    public static final int PLAYS_PER_DAY = 5;
    public static final int POINTS = 10;

    private int nextPuzzleId = 1;

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        routes.put("getPicturePuzzle", BackendServer.forUser(store, (request, user) -> {
            int left = PLAYS_PER_DAY - user.todayCount("puzzle");
            if (left <= 0) {
                JsonObject reply = Reply.refused(user, "You have played all of today's puzzles. Come back tomorrow.");
                reply.addProperty("remainCount", "0");
                return reply;
            }
            String puzzleId;
            synchronized (this) {
                puzzleId = String.valueOf(nextPuzzleId++);
            }
            user.data.put("puzzleId", puzzleId);
            JsonObject reply = Reply.done(user);
            reply.addProperty("puzzleId", puzzleId);
            reply.addProperty("points", String.valueOf(POINTS));
            reply.addProperty("remainCount", String.valueOf(left));
            return reply;
        }));
        routes.put("savePicturePuzzle", BackendServer.forUser(store, (request, user) -> {
            if (user.todayCount("puzzle") >= PLAYS_PER_DAY) {
                return Reply.refused(user, "You have played all of today's puzzles. Come back tomorrow.");
            }
            String puzzleId = request.get("Q4FGD76H");
            if (puzzleId.isEmpty() || !puzzleId.equals(user.data.get("puzzleId"))) {
                return Reply.refused(user, "This puzzle is unknown or already saved.");
            }
            user.data.remove("puzzleId");
            user.countToday("puzzle");
            user.credit("puzzle", "Picture puzzle", POINTS);
            JsonObject reply = Reply.done(user);
            reply.addProperty("points", String.valueOf(POINTS));
            reply.addProperty("remainCount", String.valueOf(PLAYS_PER_DAY - user.todayCount("puzzle")));
            return reply;
        }));
    }
}
