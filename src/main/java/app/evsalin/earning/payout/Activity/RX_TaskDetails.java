package app.evsalin.earning.payout.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_TaskDetailsModel;

/**
 * Task details screen (not the Model class of the same name). RX_TaskImageUpload_Async resets the
 * image fields below after an upload.
 */
public class RX_TaskDetails extends AppCompatActivity {
    public String setImagePath;
    public TextView tvSelectedImagePath;
    public ImageView imagePreview;
    public View deleteImageButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetTaskDetails_Async on status "1".
     */
    public void setTaskDetailsData(RX_TaskDetailsModel model) {
    }
}
