/*
 * Tests scan and pay against TestBackend. A QR code is read either from a generated PNG fed
 * through the gallery pick result, or by starting RX_ValidateUpi_Async directly. A valid UPI id
 * opens RX_ScanAndPay with the id in its intent. The pay screen turns rupees into points using the
 * rate stored in HomeData, confirms in a dialog and shows the backend's answer in a second dialog.
 * RX_ScanAndPayDetails then lists the stored payments. signIn must run before the pay screen opens
 * so that the rate is already saved.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.evsalin.earning.payout.Activity.RX_Scan;
import app.evsalin.earning.payout.Activity.RX_ScanAndPay;
import app.evsalin.earning.payout.Activity.RX_ScanAndPayDetails;
import app.evsalin.earning.payout.Async.RX_ValidateUpi_Async;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.ScanPayFeature;
import backend.Store;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Scan & pay: a scanned UPI id validated and paid, the payments listed; and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    /**
     * ScanPayFeature keeps the rate as a String, so it is parsed once here and used both for
     * HomeData and for every expected point figure.
     */
    private static final int RATE = Integer.parseInt(ScanPayFeature.POINTS_PER_RUPEE);

    private static Store.User signIn(String email, int points) {
        Store.User user = TestBackend.signIn(email, points);
        // HomeData is overwritten with only scanPointValue, which gives the pay screen the same
        // rate the backend charges.
        RX_SharedPrefs.getInstance().saveString("HomeData", "{\"scanPointValue\":\"" + RATE + "\"}");
        return user;
    }

    /** Picks a PNG of a QR code holding text on the scan screen, as the gallery would answer. */
    private static RX_Scan pickQr(String text) throws Exception {
        // Each set module of the 200 x 200 matrix becomes a black pixel and every other pixel
        // white. The image is then written as PNG bytes in memory.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        RX_Scan scan = Robolectric.buildActivity(RX_Scan.class).setup().get();
        // The URI is arbitrary. Registering a stream for it on the shadow resolver makes opening
        // that URI yield the PNG bytes.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(scan.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        scan.pickButton.performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Handing the pick intent back with RESULT_OK and the URI acts as the gallery's answer, so
        // the screen goes on to decode the image.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return scan;
    }

    private static RX_ScanAndPay payScreen(Intent intent, String amount) {
        RX_ScanAndPay pay = Robolectric.buildActivity(RX_ScanAndPay.class, intent).setup().get();
        pay.amountInput.setText(amount);
        pay.payButton.performClick();
        return pay;
    }

    /** Confirms the payment dialog and waits for the answer's dialog. */
    private static String confirm() {
        // The confirm dialog is kept so that the wait can tell when a different dialog, the
        // backend's answer, has replaced it.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the listener's 1 s click guard
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** What MediaPickCallback does with a decoded QR text: one validation at a time. */
    private static RX_Scan scanned(String text) {
        RX_Scan scan = Robolectric.buildActivity(RX_Scan.class).setup().get();
        scan.isScanned = true;
        // Creating the task is enough to start the validation. isScanned is set first, as a scan
        // would set it, so textThatIsNoUpiId can check that a refusal clears it.
        new RX_ValidateUpi_Async(scan, text);
        return scan;
    }

    @Test
    public void qrImagePicked() throws Exception {
        signIn("scan-qr@example.com", 1000);
        RX_Scan scan = pickQr("upi://pay?pa=corner.shop@okbank&pn=Corner%20Shop&cu=INR");
        // peek waits without consuming the started activity, and get then takes it for the check.
        TestBackend.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals("corner.shop@okbank", shadowOf(scan).getNextStartedActivity().getStringExtra("upiId"));
    }

    @Test
    public void upiValidatedAndPaid() {
        Store.User user = signIn("scan-pay@example.com", 1000);
        RX_Scan scan = scanned("upi://pay?pa=corner.shop@okbank&pn=Corner%20Shop&cu=INR");
        TestBackend.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals("corner.shop@okbank", next.getStringExtra("upiId"));

        // 25 rupees cost 25 * RATE points. For example, a rate of 10 gives 250 points and leaves a
        // balance of 750. The name comes from the pn parameter, with %20 decoded to a space.
        RX_ScanAndPay pay = payScreen(next, "25");
        assertEquals("Corner Shop", pay.nameText.getText().toString());
        assertEquals(String.valueOf(25 * RATE), pay.points);
        String message = confirm();
        assertEquals(1000 - 25 * RATE, user.points);
        assertTrue(message, message.contains(25 * RATE + " points deducted. Balance: " + (1000 - 25 * RATE)));
        assertEquals(String.valueOf(1000 - 25 * RATE), RX_SharedPrefs.getInstance().getString("EarnedPoints"));
        // After the answer the amount field is enabled again, so a further payment can be typed.
        assertTrue(pay.amountInput.isEnabled());

        RX_ScanAndPayDetails details = Robolectric.buildActivity(RX_ScanAndPayDetails.class).setup().get();
        TestBackend.waitFor(() -> details.paymentList.getAdapter() != null);
        assertEquals(1, details.paymentList.getAdapter().getCount());
        // Exactly one payment is stored, and its line starts with the rupee amount, the payee name
        // and the UPI id.
        assertTrue(details.paymentList.getAdapter().getItem(0).toString().startsWith("Rs 25 to Corner Shop (corner.shop@okbank)"));
    }

    @Test
    public void textThatIsNoUpiId() {
        signIn("scan-text@example.com", 1000);
        RX_Scan scan = scanned("hello, this is no payment");
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("This QR code is not a UPI payment code.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(scan.isScanned);
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void tooFewPoints() {
        Store.User user = signIn("scan-poor@example.com", 30);
        // The intent carries upiId and name directly, so the pay screen opens without a scan. The
        // refusal needs 5 * RATE to exceed 30, so it holds only when RATE is 7 or more.
        payScreen(new Intent().putExtra("upiId", "tea@upi").putExtra("name", "Tea"), "5");
        String message = confirm();
        assertTrue(message, message.startsWith("Not enough points"));
        assertEquals(30, user.points);
    }

    @Test
    public void emptyAmount() {
        Store.User user = signIn("scan-empty@example.com", 1000);
        payScreen(new Intent().putExtra("upiId", "tea@upi").putExtra("name", "Tea"), "");
        // An empty amount stops at a toast, before any dialog or backend call, so no dialog exists
        // and the history stays empty.
        assertEquals("Enter an amount", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(user.history.isEmpty());
    }
}
