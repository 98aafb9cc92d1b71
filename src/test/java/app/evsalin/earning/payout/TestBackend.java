/*
 * Shared helpers for the tests. They start one BackendServer for the whole test process at the
 * address in RX_URL, create a user on it and write the login preferences the app reads. They can
 * also swap one endpoint for a failing one for a while, and they run the Robolectric main looper
 * until a condition holds. Each test calls signIn first, which calls get, so the server is started
 * on first use and reused after that. State on the server lasts across tests, and each test signs
 * in under its own email.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.BackendServer;
import backend.Store;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: the backend stand-in in this process, a signed-in user, and waiting for replies. */
public final class TestBackend {
    /**
     * The server is kept for the life of the process; nothing here stops it.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    /** The backend stand-in, started once where RX_URL points. */
    public static synchronized BackendServer get() {
        // Because the method is synchronized, concurrent first calls start only one server.
        if (server == null) {
            try {
                server = BackendServer.fromEnvironment().start(System.getenv("RX_URL"));
            } catch (Exception e) {
                // A start failure, such as the port already being bound, surfaces as an unchecked
                // exception in the first test that needs the server.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** A new user on the stand-in, kept in the app as RX_Login_Async keeps a signed-in user. */
    public static Store.User signIn(String email, int points) {
        // The points are set straight on the server record, and the same value goes into
        // EarnedPoints, so the app's stored balance matches the server from the start.
        Store.User user = get().store.createUser(email);
        user.points = points;
        RX_SharedPrefs prefs = RX_SharedPrefs.getInstance();
        prefs.saveString("userId", user.userId);
        prefs.saveString("userToken", user.token);
        prefs.saveString("EarnedPoints", String.valueOf(points));
        prefs.saveBoolean("isLogin", true);
        return user;
    }

    /**
     * Runs the steps while the stand-in answers the method with an HTTP error and no JSON body,
     * then expects the app's alert for a reply it can't use.
     */
    public static void failing(String method, Runnable steps) {
        // The original endpoint is put back in finally even when the steps or the wait fail, since
        // a failing route left in place would break later tests on the same server.
        BackendServer.Endpoint endpoint = get().routes.get(method);
        get().routes.put(method, request -> {
            // The exception reaches BackendServer.serve, which answers with status 400 and the
            // message as plain text instead of the encrypted JSON.
            throw new IllegalStateException("server error");
        });
        try {
            steps.run();
            // Waiting for any alert is enough, because after the finally block its message is
            // compared with msg_server_error.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            get().routes.put(method, endpoint);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_server_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Runs the main looper until the condition holds (a reply arrived and was shown), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is on the wall clock, because replies come from the server's HTTP threads
        // and not from Robolectric's scheduler.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling runs the main-looper tasks queued so far, such as reply callbacks, before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives the HTTP threads time between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the loop goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for the backend's reply");
    }
}
