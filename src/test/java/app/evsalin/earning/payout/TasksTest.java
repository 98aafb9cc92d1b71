/*
 * Exercises the task list and task details screens. The list is built from the offers the server
 * returns for TaskFeature.TASK_ID, and the details screen shows the one offer named by the offerId
 * extra. In a proof upload, the gallery pick is answered through Robolectric's shadows with a
 * fixed byte stream and then submitted. pickAndSubmit runs the whole pick, preview and submit path
 * and returns the message of the alert that answers, so a test can call it twice to see the second
 * submission refused. The uploaded bytes are read back from the server user's data under a key
 * built from the offer id.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.evsalin.earning.payout.Activity.RX_TaskDetails;
import app.evsalin.earning.payout.Activity.RX_TaskList;

import backend.Store;
import backend.TaskFeature;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The task list, details, screenshot upload (once only) and submit without a picture. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * These bytes are served as the picked image. uploadsProof compares them with what the server
     * stored, so they must arrive unchanged.
     */
    private static final byte[] SCREENSHOT = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /**
     * Each call builds and sets up a new details activity, whose only intent input here is the
     * offer id.
     */
    private static RX_TaskDetails openDetails(String offerId) {
        return Robolectric.buildActivity(RX_TaskDetails.class,
                new Intent().putExtra("offerId", offerId)).setup().get();
    }

    /** Picks SCREENSHOT in the gallery, submits it and returns the answer shown. */
    private static String pickAndSubmit(RX_TaskDetails details) {
        // Tapping the path text starts the gallery pick for a result. Robolectric records the pick
        // instead of running a gallery.
        details.tvSelectedImagePath.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content URI is registered before the result is delivered, so a stream is ready when
        // the activity handles the pick.
        shadowOf(details.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(SCREENSHOT));
        // The recorded pick intent is passed back as the request being answered, with the chosen
        // URI as the result's data.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Once the result is handled, the screen holds a path and shows the button that removes
        // the image.
        assertNotNull(details.selectedImagePath);
        assertEquals(View.VISIBLE, details.deleteImageButton.getVisibility());

        // As in SupportTest's redeem, the previous alert is kept so the wait needs a newer one.
        // This matters on the second call in secondUploadRefused.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        details.submitButton.performClick();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void listsOffersAndOpensDetails() {
        TestBackend.signIn("task-list@example.com", 0);
        RX_TaskList list = Robolectric.buildActivity(RX_TaskList.class,
                new Intent().putExtra("taskId", TaskFeature.TASK_ID)).setup().get();
        // Three offers are expected. Each row shows the title and the points on two lines.
        TestBackend.waitFor(() -> list.offerListLayout.getChildCount() == 3);
        TextView first = (TextView) list.offerListLayout.getChildAt(0);
        assertEquals("Install Notes Keeper\n+40 points", first.getText().toString());

        // The first row opens the details screen with offer id 101.
        first.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RX_TaskDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("offerId"));
    }

    @Test
    public void showsDetails() {
        TestBackend.signIn("task-details@example.com", 0);
        RX_TaskDetails details = openDetails("102");
        // taskId stays null until the details reply has been applied, so it serves as the ready
        // signal; unknownOfferRefused relies on it staying null.
        TestBackend.waitFor(() -> details.taskId != null);
        assertEquals("Try Quick Quiz", details.tvTitle.getText().toString());
        assertEquals("+60 points", details.tvPoints.getText().toString());
        // Steps are numbered from 1, one row each.
        assertEquals(3, details.stepsLayout.getChildCount());
        assertEquals("2. Finish the first quiz", ((TextView) details.stepsLayout.getChildAt(1)).getText().toString());
    }

    @Test
    public void unknownOfferRefused() {
        TestBackend.signIn("task-unknown@example.com", 0);
        RX_TaskDetails details = openDetails("999");
        // For an unknown id the server's refusal is shown as an alert, and taskId never gets set.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("This task is not available.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(details.taskId);
    }

    @Test
    public void uploadsProof() {
        Store.User user = TestBackend.signIn("task-upload@example.com", 0);
        RX_TaskDetails details = openDetails("101");
        TestBackend.waitFor(() -> details.taskId != null);
        String answer = pickAndSubmit(details);
        assertTrue(answer, answer.startsWith("Your screenshot was submitted."));
        // The server keeps the uploaded bytes in the user's data under taskProof: followed by the
        // offer id.
        assertArrayEquals(SCREENSHOT, (byte[]) user.data.get("taskProof:101"));
        // After an accepted submit the choice is cleared: no path, the hint text back and the
        // delete button gone.
        assertNull(details.selectedImagePath);
        assertEquals("Click here to select image", details.tvSelectedImagePath.getText().toString());
        assertEquals(View.GONE, details.deleteImageButton.getVisibility());
    }

    @Test
    public void secondUploadRefused() {
        TestBackend.signIn("task-twice@example.com", 0);
        RX_TaskDetails details = openDetails("103");
        TestBackend.waitFor(() -> details.taskId != null);
        // The first round is accepted. The second, on the same offer and user, must be answered
        // with a refusal.
        pickAndSubmit(details);
        assertEquals("You have already submitted this task.", pickAndSubmit(details));
    }

    @Test
    public void submitWithoutPictureSendsNothing() {
        Store.User user = TestBackend.signIn("task-nopic@example.com", 0);
        RX_TaskDetails details = openDetails("101");
        TestBackend.waitFor(() -> details.taskId != null);
        // With no image picked, the click stops at a toast. The looper is idled once instead of
        // with waitFor because no reply is awaited, and user.data staying empty shows that nothing
        // was stored.
        details.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(details.getString(R.string.task_select_image_first), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(user.data.isEmpty());
    }
}
