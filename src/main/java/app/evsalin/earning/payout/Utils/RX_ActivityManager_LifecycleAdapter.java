/*
 * Passes lifecycle events to RX_ActivityManager. Only ON_START, outside ON_ANY dispatch, calls
 * onMoveToForeground.
 */
package app.evsalin.earning.payout.Utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RX_ActivityManager_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The observer that receives the calls; it is fixed at construction.
     */
    public final RX_ActivityManager mReceiver;

    public RX_ActivityManager_LifecycleAdapter(RX_ActivityManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event != Lifecycle.Event.ON_START) {
            } else if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.mReceiver.onMoveToForeground();
            }
        }
    }
}
