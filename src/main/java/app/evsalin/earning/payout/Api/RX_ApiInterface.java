/*
 * Declares the server calls as a Retrofit interface, so every method only describes a request and
 * Retrofit builds the implementation. A request goes out only when the returned Call is executed
 * or enqueued. With the Retrofit from RX_ApiClient, its callback runs on the main thread. Gson
 * reads the reply body into RX_ApiResponse, and the caller decrypts its hex and reads the result
 * into a model for that call, such as RX_SpinDataModel.
 */
package app.evsalin.earning.payout.Api;

import app.evsalin.earning.payout.Model.RX_ApiResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server calls. Each one posts to the path of its own name with the user or guest token in
 * the "Token" header, the request's random number in the "Secret" header and the request body
 * (encrypted hex or plain JSON, as the caller builds it) in the form field "details". Every
 * answer is an RX_ApiResponse holding the encrypted reply.
 */
public interface RX_ApiInterface {

    @FormUrlEncoded
    @POST("getHomeData")
    Call<RX_ApiResponse> getHomeData(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * Retrofit skips null header and field values, so a null token or secret leaves that header
     * out and a null details leaves the field out.
     */
    @FormUrlEncoded
    @POST("Login")
    Call<RX_ApiResponse> Login(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<RX_ApiResponse> getWalletBalance(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * The decrypted reply is read as RX_UserProfileModel.
     */
    @FormUrlEncoded
    @POST("getUserProfile")
    Call<RX_ApiResponse> getUserProfile(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getDailyBonus")
    Call<RX_ApiResponse> getDailyBonus(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("saveDailyBonus")
    Call<RX_ApiResponse> saveDailyBonus(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getWithdrawalType")
    Call<RX_ApiResponse> getWithdrawalType(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getWithdrawTypeList")
    Call<RX_ApiResponse> getWithdrawTypeList(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("withdrawCouponPoints")
    Call<RX_ApiResponse> withdrawCouponPoints(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * The path string, not the method name, is what is sent, so the lower-case w here is part of
     * the route and a change of case changes the request.
     */
    @FormUrlEncoded
    @POST("getwalletPointHistory")
    Call<RX_ApiResponse> getwalletPointHistory(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getPointHistory")
    Call<RX_ApiResponse> getPointHistory(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * The decrypted reply is read as RX_ReferResponseModel.
     */
    @FormUrlEncoded
    @POST("getReferAsync")
    Call<RX_ApiResponse> getReferAsync(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * Load and save both answer in the shape of RX_SpinDataModel.
     */
    @FormUrlEncoded
    @POST("getSpinData")
    Call<RX_ApiResponse> getSpinData(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("saveSpinData")
    Call<RX_ApiResponse> saveSpinData(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * Load and save both answer in the shape of RX_PicturePuzzleModel, and the save request echoes
     * the puzzleId from the load.
     */
    @FormUrlEncoded
    @POST("getPicturePuzzle")
    Call<RX_ApiResponse> getPicturePuzzle(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("savePicturePuzzle")
    Call<RX_ApiResponse> savePicturePuzzle(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * Paths are sent exactly as written, so this spelling must match the server route and not be
     * corrected here alone.
     */
    @FormUrlEncoded
    @POST("getStarParing")
    Call<RX_ApiResponse> getStarParing(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("saveStarParing")
    Call<RX_ApiResponse> saveStarParing(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("saveMinesData")
    Call<RX_ApiResponse> saveMinesData(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getOfferWallsData")
    Call<RX_ApiResponse> getOfferWallsData(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getTaskDetails")
    Call<RX_ApiResponse> getTaskDetails(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * The decrypted reply is read as RX_TaskOfferListModel.
     */
    @FormUrlEncoded
    @POST("getTaskOfferList")
    Call<RX_ApiResponse> getTaskOfferList(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * The decrypted reply is read as RX_FAQModel.
     */
    @FormUrlEncoded
    @POST("getTicketDetails")
    Call<RX_ApiResponse> getTicketDetails(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("paymentDetails")
    Call<RX_ApiResponse> paymentDetails(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * The decrypted reply is read as RX_FinalWithdrawPointsModel.
     */
    @FormUrlEncoded
    @POST("scanAndPay")
    Call<RX_ApiResponse> scanAndPay(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * The decrypted reply is read as RX_GiveAwayModel, as is the reply to saveGiveAway.
     */
    @FormUrlEncoded
    @POST("validateUpiId")
    Call<RX_ApiResponse> validateUpiId(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("saveGiveAway")
    Call<RX_ApiResponse> saveGiveAway(@Header("Token") String token, @Header("Secret") String random, @Field("details") String details);

    /**
     * The task proof: the request JSON as the part "details" and the picture as the part "image1",
     * which is left out when image1 is null.
     */
    @Multipart
    @POST("taskImageUpload")
    Call<RX_ApiResponse> taskImageUpload(@Part("details") RequestBody details, @Part MultipartBody.Part image1);
}
