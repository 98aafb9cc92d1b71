/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import java.util.Map;

public class TaskFeature implements BackendServer.Feature {
    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
    }
}
