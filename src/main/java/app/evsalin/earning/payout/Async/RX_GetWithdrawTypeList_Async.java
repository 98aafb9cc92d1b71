package app.evsalin.earning.payout.Async;

import android.app.Activity;

import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_ConstantsValues;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

public class RX_GetWithdrawTypeList_Async {
    public final Activity activity;
    public final RX_Cipher cipher;

    /**
     * Creating an instance starts the request for the given id, and the callback clears the
     * progress shown here.
     */
    public RX_GetWithdrawTypeList_Async(Activity activity, String id) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ZASD3F3RG", id);
            jsonObject.put("SD34GDFR", RX_SharedPrefs.getInstance().getString("userId"));

            // The same random value goes in the body and as the second call argument.
            int random = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);

            jsonObject.toString();

            // This body is sent as plain JSON text, not through the cipher. The callback still
            // decrypts the reply.
            Call<RX_ApiResponse> call = apiInterface.getWithdrawTypeList((RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()), String.valueOf(random), jsonObject.toString());
            call.enqueue(new RX_GetWithdrawTypeList_Async$1(this, activity));

        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }
}
