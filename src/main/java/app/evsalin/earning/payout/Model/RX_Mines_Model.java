/*
 * Holds one parsed JSON response as a flat set of string values, a list of RX_Mines_Item entries,
 * and nested RX_Top_Ads and RX_Exit_Dialog objects. Every field has a plain getter and setter with
 * no checks or parsing, so numbers, colors, dates and flags all reach callers as raw text.
 * Implementing Serializable lets the whole object, its items included, be written by Java
 * serialization.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class RX_Mines_Model implements Serializable {

    @Expose
    private String adFailUrl;
    @Expose
    private String adType;
    private String homeNote;
    @Expose
    private String isShowAds;
    @Expose
    private String backgroundImage;
    @Expose
    private String buttonImage;
    @Expose
    private String buttonTextColor;
    /**
     * Numeric-looking values such as creditPoint, points and earningPoint are kept as String, so
     * callers must parse them and handle null or non-numeric text themselves.
     */
    @Expose
    private String creditPoint;
    /**
     * Stays null when the key is absent, so callers must null-check before iterating; in each
     * RX_Mines_Item, isShown is the only value with a setter.
     */
    @Expose
    private List<RX_Mines_Item> data;
    @Expose
    private String labelBackgroundImage;
    @Expose
    private String leavesImage;
    @Expose
    private String lifeline;
    @Expose
    private String message;
    @Expose
    private String nextGameTimer;
    @Expose
    private String points;
    @Expose
    private String spinImage;
    @Expose
    private String status;
    /**
     * With Gson's default field naming the JSON key must be spelled TargetCount, capital T
     * included; a key spelled targetCount would not fill it.
     */
    @Expose
    private String TargetCount;
    private String timerTextColor;
    @Expose
    private RX_Top_Ads topAds;
    private String remainGameCount;
    /**
     * Boxed Long rather than long, so a missing key leaves null, and unboxing it without a check
     * throws NullPointerException.
     */
    @Expose
    private Long checkSpinNum;
    /**
     * While this is non-null, Java serialization of the model succeeds only if RX_Exit_Dialog
     * implements Serializable; the same applies to RX_Top_Ads.
     */
    @Expose
    private RX_Exit_Dialog exitDialog;
    @Expose
    private String gameTime;
    @Expose
    private String earningPoint;
    @Expose
    private String userToken;
    @Expose
    private String helpVideoUrl;
    /**
     * Flags such as isShowAds and isTodayTaskCompleted are strings, so checks must compare text,
     * and calling equals on a null value throws.
     */
    @Expose
    private String isTodayTaskCompleted;
    @Expose
    private String lastDate;
    @Expose
    private String tigerInApp;
    @Expose
    private String mainNote;
    @Expose
    private String taskButton;
    @Expose
    private String taskId;
    @Expose
    private String taskNote;
    @Expose
    private String todayDate;
    @Expose
    private String winningPoints;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getAdType() {
        return adType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public Long getCheckSpinNum() {
        return checkSpinNum;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it, such as setShown on an
     * item, are seen by every holder of this model.
     */
    public List<RX_Mines_Item> getData() {
        return data;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public RX_Exit_Dialog getExitDialog() {
        return exitDialog;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getHelpVideoUrl() {
        return helpVideoUrl;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public String getIsShowAds() {
        return isShowAds;
    }

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public String getLabelBackgroundImage() {
        return labelBackgroundImage;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getLeavesImage() {
        return leavesImage;
    }

    public String getLifeline() {
        return lifeline;
    }

    public String getMainNote() {
        return mainNote;
    }

    public String getMessage() {
        return message;
    }

    public String getNextGameTimer() {
        return nextGameTimer;
    }

    public String getPoints() {
        return points;
    }

    public String getRemainGameCount() {
        return remainGameCount;
    }

    public String getSpinImage() {
        return spinImage;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetCount() {
        return TargetCount;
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

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getTimerTextColor() {
        return timerTextColor;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public RX_Top_Ads getTopAds() {
        return topAds;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getWinningPoints() {
        return winningPoints;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setCheckSpinNum(Long checkSpinNum) {
        this.checkSpinNum = checkSpinNum;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show through getData.
     */
    public void setData(List<RX_Mines_Item> data) {
        this.data = data;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public void setExitDialog(RX_Exit_Dialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public void setHelpVideoUrl(String helpVideoUrl) {
        this.helpVideoUrl = helpVideoUrl;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    public void setIsShowAds(String isShowAds) {
        this.isShowAds = isShowAds;
    }

    public void setIsTodayTaskCompleted(String isTodayTaskCompleted) {
        this.isTodayTaskCompleted = isTodayTaskCompleted;
    }

    public void setLabelBackgroundImage(String labelBackgroundImage) {
        this.labelBackgroundImage = labelBackgroundImage;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setLeavesImage(String leavesImage) {
        this.leavesImage = leavesImage;
    }

    public void setLifeline(String lifeline) {
        this.lifeline = lifeline;
    }

    public void setMainNote(String mainNote) {
        this.mainNote = mainNote;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextGameTimer(String nextGameTimer) {
        this.nextGameTimer = nextGameTimer;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRemainGameCount(String remainGameCount) {
        this.remainGameCount = remainGameCount;
    }

    public void setSpinImage(String spinImage) {
        this.spinImage = spinImage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Assigns without this. because the field TargetCount differs in case from the parameter
     * targetCount.
     */
    public void setTargetCount(String targetCount) {
        TargetCount = targetCount;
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

    public void setTimerTextColor(String timerTextColor) {
        this.timerTextColor = timerTextColor;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public void setTopAds(RX_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWinningPoints(String winningPoints) {
        this.winningPoints = winningPoints;
    }
}
