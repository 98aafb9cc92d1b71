/*
 * Holds one response record that Gson fills from JSON and that can also be passed whole through
 * Java serialization, with no logic beyond field access. Each field maps to the JSON key of its
 * own name unless a @SerializedName gives another key. Nearly every value, including counts,
 * scores and points, is kept as a string, so callers parse before doing arithmetic; checkSpinNum
 * is the one numeric field. Getters and setters each touch only their own field, so calls may come
 * in any order, and a field absent from the JSON stays null.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes the whole object graph, so the nested exit dialog and top ads objects
 * must be serializable as well or writing fails with NotSerializableException. The serial version
 * identifier is derived by the runtime from the class's fields, so changing the field set can stop
 * copies written earlier from being read back.
 */
public class RX_StarsModel implements Serializable {

    @Expose
    private java.lang.String buttonImage;
    @Expose
    private java.lang.String buttonTextColor;
    @Expose
    private java.lang.String creditPoint;
    @Expose
    private java.lang.String earningPoint;
    @Expose
    private java.lang.String labelBackgroundImage;
    /**
     * Gson's string adapter also accepts a JSON number or boolean here and stores its text, so
     * "numberOfCards": 5 arrives as "5".
     */
    @Expose
    private java.lang.String numberOfCards;
    @Expose
    private java.lang.String status;
    @Expose
    private java.lang.String targetScore;
    @Expose
    private java.lang.String taskButton;
    @Expose
    private java.lang.String taskId;
    @Expose
    private java.lang.String taskNote;
    @Expose
    private java.lang.String totalScore;
    @Expose
    private java.lang.String userToken;


    public java.lang.String getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(java.lang.String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public java.lang.String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(java.lang.String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public java.lang.String getCreditPoint() {
        return creditPoint;
    }

    public void setCreditPoint(java.lang.String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public java.lang.String getEarningPoint() {
        return earningPoint;
    }

    public void setEarningPoint(java.lang.String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public java.lang.String getLabelBackgroundImage() {
        return labelBackgroundImage;
    }

    public void setLabelBackgroundImage(java.lang.String labelBackgroundImage) {
        this.labelBackgroundImage = labelBackgroundImage;
    }

    public java.lang.String getNumberOfCards() {
        return numberOfCards;
    }

    public void setNumberOfCards(java.lang.String numberOfCards) {
        this.numberOfCards = numberOfCards;
    }

    public java.lang.String getStatus() {
        return status;
    }

    public void setStatus(java.lang.String status) {
        this.status = status;
    }

    public java.lang.String getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(java.lang.String targetScore) {
        this.targetScore = targetScore;
    }

    public java.lang.String getTaskButton() {
        return taskButton;
    }

    public void setTaskButton(java.lang.String taskButton) {
        this.taskButton = taskButton;
    }

    public java.lang.String getTaskId() {
        return taskId;
    }

    public void setTaskId(java.lang.String taskId) {
        this.taskId = taskId;
    }

    public java.lang.String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(java.lang.String taskNote) {
        this.taskNote = taskNote;
    }

    public java.lang.String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(java.lang.String totalScore) {
        this.totalScore = totalScore;
    }

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }

    private String nextGameTimer,gameText;

    public String getGameText() {
        return gameText;
    }

    public void setGameText(String gameText) {
        this.gameText = gameText;
    }

    @SerializedName("daily_spinner_limit")
    private String dailySpinnerLimit;

    public String getDailySpinnerLimit() {
        return dailySpinnerLimit;
    }

    public void setDailySpinnerLimit(String dailySpinnerLimit) {
        this.dailySpinnerLimit = dailySpinnerLimit;
    }

    /**
     * Mapped from remain_spin and kept as text, so a count such as "3" must be parsed before it is
     * compared or decremented.
     */
    @SerializedName("remain_spin")
    private String remainSpin;

    public String getRemainSpin() {
        return remainSpin;
    }

    public void setRemainSpin(String remainSpin) {
        this.remainSpin = remainSpin;
    }

    private String gameTime;

    public String getScreenNo() {
        return screenNo;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    private String screenNo;

    public String getGameTime() {
        return gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public String getMakeTotal() {
        return makeTotal;
    }

    public void setMakeTotal(String makeTotal) {
        this.makeTotal = makeTotal;
    }

    private String makeTotal,winningPoints;

    public String getWinningPoints() {
        return winningPoints;
    }

    public void setWinningPoints(String winningPoints) {
        this.winningPoints = winningPoints;
    }

    public String getTimerTextColor() {
        return timerTextColor;
    }

    public void setTimerTextColor(String timerTextColor) {
        this.timerTextColor = timerTextColor;
    }

    /**
     * The key equals the field name, so the mapping is unchanged today; the annotation keeps the
     * JSON key fixed if the field is later renamed.
     */
    @SerializedName("timerTextColor")
    private String timerTextColor;



    public String getHomeNote() {
        return homeNote;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    /**
     * Same pattern as timerTextColor: the key stays homeNote whatever the field is called.
     */
    @SerializedName("homeNote")
    private String homeNote;



    /**
     * Both counts are strings, so compare them only after parsing: as text, "10" sorts before "9",
     * while as numbers 10 is greater.
     */
    private String remainGameCount,totalGameCount;

    public String getRemainGameCount() {
        return remainGameCount;
    }

    public void setRemainGameCount(String remainGameCount) {
        this.remainGameCount = remainGameCount;
    }

    public String getTotalGameCount() {
        return totalGameCount;
    }

    public void setTotalGameCount(String totalGameCount) {
        this.totalGameCount = totalGameCount;
    }

    /**
     * Adding two of these without parsing concatenates them, so "10" + "5" gives "105" instead of
     * 15.
     */
    private String points;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }



    public String getNextGameTimer() {
        return nextGameTimer;
    }

    public void setNextGameTimer(String nextGameTimer) {
        this.nextGameTimer = nextGameTimer;
    }

    /**
     * Gson builds these nested objects from JSON sub-objects; each is null when its key is missing
     * or null, so callers check before reading into them.
     */
    @Expose
    private RX_Exit_Dialog exitDialog;
    @Expose
    private RX_Top_Ads topAds;
    /**
     * Flags kept as strings rather than booleans, so callers compare their text instead of testing
     * them directly.
     */
    @Expose
    private java.lang.String isShowAds;
    @Expose
    private java.lang.String backgroundImage;
    @Expose
    private java.lang.String isTodayTaskCompleted;
    @Expose
    private java.lang.String lastDate;

    public RX_Exit_Dialog getExitDialog() {
        return exitDialog;
    }

    public void setExitDialog(RX_Exit_Dialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    public RX_Top_Ads getTopAds() {
        return topAds;
    }

    public void setTopAds(RX_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public java.lang.String getIsShowAds() {
        return isShowAds;
    }

    public void setIsShowAds(java.lang.String isShowAds) {
        this.isShowAds = isShowAds;
    }

    public java.lang.String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(java.lang.String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public java.lang.String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public void setIsTodayTaskCompleted(java.lang.String isTodayTaskCompleted) {
        this.isTodayTaskCompleted = isTodayTaskCompleted;
    }

    public java.lang.String getLastDate() {
        return lastDate;
    }

    public void setLastDate(java.lang.String lastDate) {
        this.lastDate = lastDate;
    }

    /**
     * Returns the boxed value; assigning it to a primitive long unboxes it and throws
     * NullPointerException when the key was absent.
     */
    public Long getCheckSpinNum() {
        return checkSpinNum;
    }

    public void setCheckSpinNum(Long checkSpinNum) {
        this.checkSpinNum = checkSpinNum;
    }

    @Expose
    private java.lang.String spinImage;
    @Expose
    private java.lang.String spinTime;
    @Expose
    private java.lang.String todayDate;
    /**
     * The only numeric field: Gson accepts a JSON number or a numeric string here, and a value
     * that is not a whole number makes the parse fail.
     */
    @Expose
    private Long checkSpinNum;
    private java.lang.String totalCount;

    public java.lang.String getMessage() {
        return message;
    }

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    @Expose
    private java.lang.String message;

    public java.lang.String getSpinImage() {
        return spinImage;
    }

    public void setSpinImage(java.lang.String spinImage) {
        this.spinImage = spinImage;
    }

    public java.lang.String getSpinTime() {
        return spinTime;
    }

    public void setSpinTime(java.lang.String spinTime) {
        this.spinTime = spinTime;
    }

    public java.lang.String getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(java.lang.String todayDate) {
        this.todayDate = todayDate;
    }



    public java.lang.String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(java.lang.String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotal_sum() {
        return total_sum;
    }

    public void setTotal_sum(String total_sum) {
        this.total_sum = total_sum;
    }

    private String total_sum;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    private String adFailUrl;

    public String getTigerInApp() {
        return tigerInApp;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    @Expose
    private String tigerInApp;


}
