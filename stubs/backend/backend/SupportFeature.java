/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import java.util.Map;

public class SupportFeature implements BackendServer.Feature {
    /** The giveaway code that the home data announces (RX_MainResponse.giveawayCode). */
    public static final String GIVEAWAY_CODE = "WELCOME50";

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
    }
}
