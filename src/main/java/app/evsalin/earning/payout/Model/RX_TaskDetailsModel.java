/*
 * Wraps a whole task-details response: string values such as status, message and userToken, plus a
 * nested RX_TaskDetails and RX_Top_Ads. Gson fills each field from the JSON key with the same
 * name.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RX_TaskDetailsModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String homeNote;
    @Expose
    private String isShowInterstitial;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private RX_TaskDetails taskDetails;
    /**
     * Has SerializedName but no Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
     * skips it and it stays null. Otherwise it maps from the tigerInApp key, which equals its
     * field name.
     */
    @SerializedName("tigerInApp")
    private String tigerInApp;
    @Expose
    private RX_Top_Ads topAds;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public String getIsShowInterstitial() {
        return isShowInterstitial;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the raw status text; nothing in this class interprets it.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns null when the response has no taskDetails object, so check it before reading any
     * task field.
     */
    public RX_TaskDetails getTaskDetails() {
        return taskDetails;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public RX_Top_Ads getTopAds() {
        return topAds;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    public void setIsShowInterstitial(String isShowInterstitial) {
        this.isShowInterstitial = isShowInterstitial;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskDetails(RX_TaskDetails taskDetails) {
        this.taskDetails = taskDetails;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    public void setTopAds(RX_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
