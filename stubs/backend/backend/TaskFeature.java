/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import java.util.Map;

public class TaskFeature implements BackendServer.Feature {
    /** The task group that the home data names (RX_MainResponse.taskId). */
    public static final String TASK_ID = "1";

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
    }
}
