/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import java.util.Map;

public class ScanPayFeature implements BackendServer.Feature {
    /** Points that one rupee of a scan & pay costs (RX_MainResponse.scanPointValue). */
    public static final String POINTS_PER_RUPEE = "10";

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
    }
}
