/*
 * Carries daily bonus and task data that Gson reads from a JSON response, mostly as strings plus
 * one nested RX_Daily_Bonus object. Every field has a getter and setter and no method holds any
 * logic, so flags such as isTodayClaimed or isShowInterstitial are text that callers compare
 * themselves. The class implements Serializable, so a whole instance, nested object included, can
 * be written with Java serialization.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes dailyBonus along with the strings, so when that field is non-null its
 * runtime type must be serializable or writeObject throws NotSerializableException.
 */
public class RX_Daily_Bonus_Data_Model implements Serializable {

    @Expose
    private String adFailUrl;

    @Expose
    private String btnColor;

    @Expose
    private String btnName;

    public RX_Daily_Bonus getDailyBonus() {
        return dailyBonus;
    }

    public void setDailyBonus(RX_Daily_Bonus dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    /**
     * Nested object parsed from the same JSON; it stays null when the key is absent, so callers of
     * getDailyBonus must expect null.
     */
    @Expose
    private RX_Daily_Bonus dailyBonus;

    @Expose
    private String description;

    @Expose
    private String earningPoint;

    @Expose
    private String id;

    @Expose
    private String image;

    @Expose
    private String isShowInterstitial;

    /**
     * Kept as a string flag; a missing key leaves null, so comparing with the constant on the left
     * avoids a NullPointerException.
     */
    @Expose
    private String isTodayClaimed;

    public String getLastClaimedDay() {
        return lastClaimedDay;
    }

    public void setLastClaimedDay(String lastClaimedDay) {
        this.lastClaimedDay = lastClaimedDay;
    }

    @Expose
    private String lastClaimedDay;

    @Expose
    private String message;

    @Expose
    private String screenNo;

    @Expose
    private String status;

    @Expose
    private String taskButton;

    @Expose
    private String taskId;

    @Expose
    private String taskNote;

    @Expose
    private String title;

    @Expose
    private String url;

    @Expose
    private String userToken;

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public void setIsTodayTaskCompleted(String isTodayTaskCompleted) {
        this.isTodayTaskCompleted = isTodayTaskCompleted;
    }

    /**
     * Like the other fields, this is null until Gson or setIsTodayTaskCompleted fills it; the
     * object sets no defaults.
     */
    @Expose
    private String isTodayTaskCompleted;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getDescription() {
        return description;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsShowInterstitial() {
        return isShowInterstitial;
    }

    public String getIsTodayClaimed() {
        return isTodayClaimed;
    }

    public String getMessage() {
        return message;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskButton() {
        return taskButton;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsShowInterstitial(String isShowInterstitial) {
        this.isShowInterstitial = isShowInterstitial;
    }

    public void setIsTodayClaimed(String isTodayClaimed) {
        this.isTodayClaimed = isTodayClaimed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskButton(String taskButton) {
        this.taskButton = taskButton;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    @SerializedName("tigerInApp")
    private String tigerInApp;

}
