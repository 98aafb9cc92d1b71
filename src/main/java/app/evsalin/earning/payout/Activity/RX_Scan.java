/*
 * Lets the user pick an image from the gallery so a UPI QR code can be read from it. The pick
 * button starts ACTION_PICK through galleryLauncher, and the result goes to MediaPickCallback in
 * mode 4, which starts the validation. The validation reply reaches handleValidation. On success
 * it passes the payee to RX_ScanAndPay and closes this screen; on failure it resets isScanned so
 * another pick is handled.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_GiveAwayModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * Scan screen: reads a UPI QR code (MediaPickCallback with mode 4 handles a picked image).
 */
public class RX_Scan extends AppCompatActivity {
    /** Read and set by MediaPickCallback before it starts RX_ValidateUpi_Async, so one scan is validated at a time. */
    public boolean isScanned;
    public TextView pickButton;

    /**
     * The gallery pick. MediaPickCallback is an ActivityResultCallback of Object, hence the raw cast; mode 4 is
     * its scan branch, which decodes the picked image and starts RX_ValidateUpi_Async.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new MediaPickCallback(this, 4));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_scan);
        pickButton = findViewById(R.id.pickButton);
        pickButton.setOnClickListener(view -> {
            // The launcher was registered as a field, which happens before the activity starts, so
            // it can be launched from any click.
            galleryLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        });
    }

    /**
     * Called by RX_ValidateUpi_Async for every status except "5". Status "1" opens the payment
     * for the payee; anything else shows the message and lets the user scan again.
     */
    public void handleValidation(RX_GiveAwayModel model) {
        if ("1".equals(model.getStatus())) {
            Intent intent = new Intent(this, RX_ScanAndPay.class);
            // RX_ScanAndPay reads these "upiId" and "name" extras in its onCreate.
            intent.putExtra("upiId", model.getUpiId());
            intent.putExtra("name", model.getPayeeName());
            startActivity(intent);
            // finish takes the scan screen off the back stack, so going back from the payment
            // screen does not return here.
            finish();
            return;
        }
        // The flag is reset before the message is shown, so the next picked image is validated.
        isScanned = false;
        RX_Common.showAlertDialog(this, getString(R.string.app_name), model.getMessage(), false);
    }
}
