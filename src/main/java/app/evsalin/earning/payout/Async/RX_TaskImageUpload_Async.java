/*
 * Uploads a task-proof image along with a JSON description of the user, the task and the device,
 * then acts on the server's encrypted reply. Constructing the object does all the work: it shows
 * the progress loader, builds the JSON from RX_SharedPrefs and device values, attaches the
 * optional image as an "image1" multipart part and enqueues the call. Both callbacks close the
 * loader. onResponse passes the reply to checkResponse, which decrypts it, stores any refreshed
 * userToken and ad-fail URL, and on status "1" resets the image picker on the RX_TaskDetails
 * screen.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.evsalin.earning.payout.Activity.RX_TaskDetails;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_FAQModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RX_TaskImageUpload_Async {
    public final Activity activity;
    public final RX_Cipher cipher;
    /**
     * Holds the request as the constructor built it and stays readable afterwards. It is null if
     * the constructor fails before the JSONObject is created, for example inside
     * showProgressLoader.
     */
    public JSONObject requestJson;

    /**
     * The caller passes its RX_TaskDetails screen, which checkResponse resets later.
     * selectedImagePath may be null, in which case the request is built without an image part.
     */
    public RX_TaskImageUpload_Async(RX_TaskDetails taskDetails, String taskID, String appPackage, String selectedImagePath) {
        this.activity = taskDetails;
        this.cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            requestJson = new JSONObject();
            requestJson.put("SDF3ETRT", RX_SharedPrefs.getInstance().getString("userId"));
            requestJson.put("XZCSZDF", RX_SharedPrefs.getInstance().getString("userToken"));
            requestJson.put("JHNF78HF", taskID);
            requestJson.put("ZDF34FGF", appPackage);
            requestJson.put("DCFSDF", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            requestJson.put("FDGDFG", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            requestJson.put("O89JFG7", RX_SharedPrefs.getInstance().getString("AdID"));
            requestJson.put("XCVSDF", RX_SharedPrefs.getInstance().getString("AppVersion"));
            requestJson.put("4WR5W4ER", Build.MODEL);
            requestJson.put("EW34DFSD", Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            // The random number from RX_Common.getRandomNumber with bounds 1 and 1000000 travels
            // only inside this JSON. No separate call argument carries it.
            requestJson.put("RANDOM", RX_Common.getRandomNumber(1, 1000000));

            // The JSON goes as plain text in a multipart part. In this class RX_Cipher is applied
            // only to the reply.
            RequestBody requestEnc = RequestBody.create(MediaType.parse("multipart/form-data"), requestJson.toString());
            MultipartBody.Part image1Part = null;
            // With a null path, image1Part stays null and taskImageUpload receives no image. If
            // building the part throws, the error is logged and the request still goes out without
            // the image.
            if (selectedImagePath != null) {
                try {
                    File file1 = new File(selectedImagePath);
                    RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                    image1Part = MultipartBody.Part.createFormData("image1", file1.getName(), requestFile1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            Call<RX_ApiResponse> call = apiInterface.taskImageUpload(requestEnc, image1Part);
            // Each callback ends the loader shown at the start: onFailure does it directly, and
            // onResponse does it through checkResponse.
            call.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    checkResponse(response);
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call only closes the loader. Any other failure also shows the
                    // connection alert.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });


        } catch (Exception e) {
            // Reached when building the request fails, for example on a JSONException from put. No
            // call is enqueued, the loader is closed and no alert is shown.
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }

    @SuppressWarnings({"EnhancedSwitchMigration", "ConstantConditions"})
    private void checkResponse(Response<RX_ApiResponse> encryptedData) {
        // body() is null for non-success HTTP codes. The NullPointerException this causes below is
        // caught, logged and alerted.
        RX_ApiResponse response = encryptedData.body();
        try {
            RX_Common.dismissProgressLoader();
            RX_FAQModel taskSubmitData = new Gson().fromJson(new String(cipher.decrypt(response.getEncrypt())), RX_FAQModel.class);
            // The labelled block lets status "5" hand control to RX_Common.handleStatusFive and
            // skip every other step with break small.
            small:
            {
                if (taskSubmitData.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(activity);
                    break small;
                }
                // Exceptions inside this inner try are only logged. Failures above it (null body,
                // failed decryption, null status) reach the outer catch instead, which shows
                // msg_server_error.
                try {

                    RX_AdsUtils.adFailUrl = taskSubmitData.getAdFailUrl();
                    // A non-empty token in the reply replaces the stored userToken, so later
                    // requests send the new one.
                    if (!RX_Common.isStringNullOrEmpty(taskSubmitData.getUserToken())) {
                        RX_SharedPrefs.getInstance().saveString("userToken", taskSubmitData.getUserToken());
                    }
                    if (taskSubmitData.getStatus().equals("1")) {
                        // The constructor only accepts RX_TaskDetails, so this check holds for
                        // instances built here. On status "1" the screen's selected path is
                        // cleared and its label, preview and delete button return to their empty
                        // state.
                        if (activity instanceof RX_TaskDetails) {
                            RX_TaskDetails taskDetails = (RX_TaskDetails) activity;
                            taskDetails.selectedImagePath = null;
                            taskDetails.tvSelectedImagePath.setText("Click here to select image");
                            taskDetails.imagePreview.setImageResource(com.google.firebase.inappmessaging.display.R.drawable.image_placeholder);
                            taskDetails.deleteImageButton.setVisibility(View.GONE);
                        }
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), taskSubmitData.getMessage(), false);
                    } else if (taskSubmitData.getStatus().equals("0")) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), taskSubmitData.getMessage(), false);
                    } else if (taskSubmitData.getStatus().equals("2")) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), taskSubmitData.getMessage(), false);
                    }

                    // A non-empty event name in the reply triggers Firebase In-App Messaging after
                    // any status dialog has been shown.
                    if (!RX_Common.isStringNullOrEmpty(taskSubmitData.getTigerInApp())) {
                        FirebaseInAppMessaging.getInstance().triggerEvent(taskSubmitData.getTigerInApp());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
        }
    }
}
