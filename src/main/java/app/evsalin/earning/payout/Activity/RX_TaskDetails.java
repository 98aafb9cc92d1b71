/*
 * Shows one task fetched by its offer id and sends a screenshot as proof of it. setTaskDetailsData
 * fills the texts and numbered steps and keeps taskId and appPackage. The gallery result copies
 * the chosen picture into the cache and records its path in selectedImagePath. submit needs both
 * that path and a loaded taskId before it starts the upload, and clearImage restores the state
 * with no picture.
 */
package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetTaskDetails_Async;
import app.evsalin.earning.payout.Async.RX_TaskImageUpload_Async;
import app.evsalin.earning.payout.Model.RX_TaskDetailsModel;
import app.evsalin.earning.payout.Model.RX_TaskOfferFootSteps;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Task details screen (not the Model class of the same name): the task of the offer id passed as
 * "offerId", and the screenshot proof upload. RX_TaskImageUpload_Async resets the image fields
 * below after an upload.
 */
public class RX_TaskDetails extends AppCompatActivity {
    /**
     * Null when no picture is chosen; otherwise the absolute path of the copy in the cache dir.
     */
    public String selectedImagePath;
    public TextView tvSelectedImagePath;
    public ImageView imagePreview;
    public View deleteImageButton;

    public TextView tvTitle;
    public TextView tvPoints;
    public TextView tvDescription;
    public LinearLayout stepsLayout;
    public TextView submitButton;
    /**
     * The task shown: its id and app package go with the upload.
     */
    public String taskId;
    public String appPackage;

    /**
     * The gallery answer: the picked picture is copied into the cache dir, because the upload
     * sends a file path. Registered in a field initializer, before the activity is STARTED.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick, or an answer without a content Uri, leaves the current picture
                // as it is.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    setPickedImage(result.getData().getData());
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_task_details);
        tvTitle = findViewById(R.id.tvTitle);
        tvPoints = findViewById(R.id.tvPoints);
        tvDescription = findViewById(R.id.tvDescription);
        stepsLayout = findViewById(R.id.stepsLayout);
        tvSelectedImagePath = findViewById(R.id.tvSelectedImagePath);
        imagePreview = findViewById(R.id.imagePreview);
        deleteImageButton = findViewById(R.id.deleteImageButton);
        submitButton = findViewById(R.id.submitButton);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        // Sets the no-picture state before any listener exists, so the screen always opens without
        // a picture.
        clearImage();
        tvSelectedImagePath.setOnClickListener(v -> pickImage());
        imagePreview.setOnClickListener(v -> pickImage());
        deleteImageButton.setOnClickListener(v -> clearImage());
        submitButton.setOnClickListener(v -> submit());
        // getStringExtra gives null when the starter passed no "offerId".
        new RX_GetTaskDetails_Async(this, getIntent().getStringExtra("offerId"));
    }

    /**
     * Called by RX_GetTaskDetails_Async on status "1".
     */
    public void setTaskDetailsData(RX_TaskDetailsModel model) {
        app.evsalin.earning.payout.Model.RX_TaskDetails task = model.getTaskDetails();
        // Without a task, taskId stays null and submit does nothing.
        if (task == null) {
            return;
        }
        taskId = task.getId();
        appPackage = task.getPackagename();
        tvTitle.setText(task.getTitle());
        tvPoints.setText(getString(R.string.task_points, task.getPoints()));
        tvDescription.setText(task.getDescription());
        stepsLayout.removeAllViews();
        if (task.getFootstep() != null) {
            int number = 1;
            for (RX_TaskOfferFootSteps step : task.getFootstep()) {
                TextView stepView = new TextView(this);
                stepView.setTextColor(getColor(R.color.text_color));
                // number++ uses the value before adding one, so three steps read "1. ", "2. " and
                // "3. ".
                stepView.setText(number++ + ". " + step.getTitle());
                stepsLayout.addView(stepView);
            }
        }
    }

    public void pickImage() {
        try {
            // Starting the picker throws when no app can open images; the exception is caught and
            // the user gets a toast instead.
            imagePickerLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.showToast(this, getString(R.string.task_no_gallery));
        }
    }

    /**
     * Copies the picked picture to the cache dir and shows it.
     */
    public void setPickedImage(Uri uri) {
        // The timestamp gives each pick its own file name, so a new pick never writes over the
        // file of an earlier one.
        File file = new File(getCacheDir(), "task_proof_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams, also when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.showToast(this, getString(R.string.task_image_unreadable));
            // On failure selectedImagePath keeps its previous value, so an earlier picture stays
            // chosen.
            return;
        }
        selectedImagePath = file.getAbsolutePath();
        tvSelectedImagePath.setText(file.getName());
        // decodeFile returns null for data it cannot decode; the path is kept anyway and only the
        // preview stays unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath);
        if (bitmap != null) {
            imagePreview.setImageBitmap(bitmap);
        }
        deleteImageButton.setVisibility(View.VISIBLE);
    }

    /**
     * No picture chosen: the same state that RX_TaskImageUpload_Async leaves after an upload.
     */
    public void clearImage() {
        selectedImagePath = null;
        tvSelectedImagePath.setText("Click here to select image");
        // The placeholder is a drawable from the resources of the Firebase In-App Messaging
        // display library.
        imagePreview.setImageResource(com.google.firebase.inappmessaging.display.R.drawable.image_placeholder);
        deleteImageButton.setVisibility(View.GONE);
    }

    /**
     * Sends the screenshot; without one it only says so.
     */
    public void submit() {
        // The picture is checked first, so a missing picture is reported even before the task has
        // loaded.
        if (RX_Common.isStringNullOrEmpty(selectedImagePath)) {
            RX_Common.showToast(this, getString(R.string.task_select_image_first));
            return;
        }
        if (taskId == null) {
            return;
        }
        new RX_TaskImageUpload_Async(this, taskId, appPackage, selectedImagePath);
    }
}
