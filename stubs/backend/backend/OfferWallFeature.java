/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class OfferWallFeature implements BackendServer.Feature {
    /** Whether the home data asks the app to start the PubScale and Playtime SDKs. */
    public static final String SHOW_PUBSCALE = "1";
    public static final String SHOW_PLAYTIME = "1";

    /** How the app opens a wall (the item's screenNo): a web page in RX_Web, or an SDK's own wall. */
    public static final String OPEN_WEB = "1";
    public static final String OPEN_PUBSCALE = "2";
    public static final String OPEN_PLAYTIME = "3";

    /** The web walls: id, title, what they pay at most. */
    private static final String[][] WEB_WALLS = {
            {"surveys", "Daily Surveys", "5000"},
            {"apps", "Install and Earn", "3000"}};

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        routes.put("getOfferWallsData", BackendServer.forUser(store, (request, user) -> {
            JsonArray walls = new JsonArray();
            for (String[] wall : WEB_WALLS) {
                // Served by the stand-in under /pages/, with the user the offers are credited to
                String url = System.getenv("RX_URL") + "pages/" + wall[0] + "?userId=" + user.userId;
                walls.add(wall(wall[0], wall[1], wall[2], OPEN_WEB, url));
            }
            if ("1".equals(SHOW_PUBSCALE)) {
                walls.add(wall("pubscale", "PubScale Offers", "10000", OPEN_PUBSCALE, ""));
            }
            if ("1".equals(SHOW_PLAYTIME)) {
                walls.add(wall("playtime", "Playtime Games", "8000", OPEN_PLAYTIME, ""));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", "1");
            row.addProperty("title", "Offer Walls");
            row.addProperty("type", "offerwalls");
            row.add("data", walls);
            JsonArray rows = new JsonArray();
            rows.add(row);
            JsonObject reply = Reply.done(user);
            reply.add("offerWallsDataList", rows);
            return reply;
        }));
    }

    private static JsonObject wall(String id, String title, String points, String screenNo, String url) {
        JsonObject wall = new JsonObject();
        wall.addProperty("id", id);
        wall.addProperty("title", title);
        wall.addProperty("points", points);
        wall.addProperty("screenNo", screenNo);
        wall.addProperty("url", url);
        return wall;
    }
}
