/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import java.util.Map;

public class OfferWallFeature implements BackendServer.Feature {
    /** Whether the home data asks the app to start the PubScale and Playtime SDKs. */
    public static final String SHOW_PUBSCALE = "1";
    public static final String SHOW_PLAYTIME = "1";

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
    }
}
