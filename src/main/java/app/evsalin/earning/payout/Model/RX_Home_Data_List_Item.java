/*
 * Holds one item of a JSON response as Gson maps it: a flat set of string attributes plus four
 * nested lists, two of RX_Home_Data_Item and two of RX_TargetDataItem. Gson fills the fields by
 * reflection and callers read them back through the getters, while the setters let code build or
 * patch an instance by hand. Nothing is validated or converted, so flags, counts, colours, dates
 * and points reach the caller exactly as the JSON text gave them, and any key missing from the
 * JSON leaves its field null.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one lets Gson create an instance before
 * it assigns the fields.
 */
public class RX_Home_Data_List_Item {

    /**
     * data and gridData share the element type but come from separate JSON keys; a null list means
     * the key was absent or null, while an empty list means the JSON held an empty array, so
     * callers should check for both.
     */
    @Expose
    private List<RX_Home_Data_Item> data;
    @SerializedName("milestoneData")
    private List<RX_TargetDataItem> milestoneData;

    @Expose
    private List<RX_Home_Data_Item> gridData;

    private List<RX_TargetDataItem> dailyTargetList;

    private String isViewAll;
    private String leaderboardRank;
    private String lottieBgUrl;
    @Expose
    private String bgColor;

    @Expose
    private String buttonText;

    /**
     * The column count stays text; any code that lays out a grid from it must parse it and handle
     * a missing or non-numeric value itself.
     */
    @Expose
    private String columnCount;

    @Expose
    private String currentLevelId;

    @Expose
    private String icon;

    @Expose
    private String iconBGColor;

    @Expose
    private String id;

    @Expose
    private String image;

    /**
     * Flag fields such as isActive, isBorder and isTodayTaskCompleted hold whatever text the JSON
     * sent; no boolean conversion happens here, so comparisons are up to the caller.
     */
    @Expose
    private String isActive;

    @Expose
    private String isBorder;

    @Expose
    private String label;

    @Expose
    private String note;

    @Expose
    private String pointBackgroundColor;

    @Expose
    private String pointTextColor;

    @Expose
    private String screenNo;

    @Expose
    private String subTitle;

    @Expose
    private String taskId;

    @Expose
    private String title;

    @Expose
    private String type;

    @Expose
    private String url;

    @Expose
    private String winningPoints;

    @Expose
    private String dailyRewardPoints;

    /**
     * The reward dates are kept as raw strings with no parsing, and no check ties today's date to
     * the end date.
     */
    @Expose
    private String dailyRewardTodayDate;

    @Expose
    private String dailyRewardEndDate;

    @Expose
    private String isTodayTaskCompleted;

    @Expose
    private String taskCount;

    @Expose
    private String notActiveMessage;

    @Expose
    private String luckyImage;

    @Expose
    private String toEarningLevel;

    @Expose
    private String fullImage;

    @Expose
    private String jsonImage;

    @Expose
    private String progressColor;

    /**
     * The percentage arrives as text with no range check, so a value outside 0 to 100 or a
     * non-number passes through unchanged.
     */
    @Expose
    private String levelEarningPercentage;

    @Expose
    private String levelEarningPoints;

    @Expose
    private String noProgressColor;

    @Expose
    private String fromEarningLevel;

    /**
     * Each getter returns the stored value directly and never substitutes a default, so a null
     * field yields null.
     */
    public String getBgColor() {
        return bgColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getColumnCount() {
        return columnCount;
    }

    public String getCurrentLevelId() {
        return currentLevelId;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBGColor() {
        return iconBGColor;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsBorder() {
        return isBorder;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public String getPointBackgroundColor() {
        return pointBackgroundColor;
    }

    public String getPointTextColor() {
        return pointTextColor;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWinningPoints() {
        return winningPoints;
    }

    public String getDailyRewardPoints() {
        return dailyRewardPoints;
    }

    public String getDailyRewardTodayDate() {
        return dailyRewardTodayDate;
    }

    public String getDailyRewardEndDate() {
        return dailyRewardEndDate;
    }

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public String getNotActiveMessage() {
        return notActiveMessage;
    }

    public String getLuckyImage() {
        return luckyImage;
    }

    public String getToEarningLevel() {
        return toEarningLevel;
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public String getProgressColor() {
        return progressColor;
    }

    public String getLevelEarningPercentage() {
        return levelEarningPercentage;
    }

    public String getLevelEarningPoints() {
        return levelEarningPoints;
    }

    public String getNoProgressColor() {
        return noProgressColor;
    }

    public String getFromEarningLevel() {
        return fromEarningLevel;
    }

    /**
     * Each setter assigns the given value as is, including null, with no validation.
     */
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }


    public void setDailyRewardPoints(String dailyRewardPoints) {
        this.dailyRewardPoints = dailyRewardPoints;
    }

    public void setDailyRewardTodayDate(String dailyRewardTodayDate) {
        this.dailyRewardTodayDate = dailyRewardTodayDate;
    }

    public void setDailyRewardEndDate(String dailyRewardEndDate) {
        this.dailyRewardEndDate = dailyRewardEndDate;
    }

    public void setIsTodayTaskCompleted(String isTodayTaskCompleted) {
        this.isTodayTaskCompleted = isTodayTaskCompleted;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public void setNotActiveMessage(String notActiveMessage) {
        this.notActiveMessage = notActiveMessage;
    }

    public void setLuckyImage(String luckyImage) {
        this.luckyImage = luckyImage;
    }

    public void setToEarningLevel(String toEarningLevel) {
        this.toEarningLevel = toEarningLevel;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public void setJsonImage(String jsonImage) {
        this.jsonImage = jsonImage;
    }

    public void setProgressColor(String progressColor) {
        this.progressColor = progressColor;
    }

    public void setLevelEarningPercentage(String levelEarningPercentage) {
        this.levelEarningPercentage = levelEarningPercentage;
    }

    public void setLevelEarningPoints(String levelEarningPoints) {
        this.levelEarningPoints = levelEarningPoints;
    }

    public void setNoProgressColor(String noProgressColor) {
        this.noProgressColor = noProgressColor;
    }

    public void setFromEarningLevel(String fromEarningLevel) {
        this.fromEarningLevel = fromEarningLevel;
    }

    public void setColumnCount(String columnCount) {
        this.columnCount = columnCount;
    }

    public void setCurrentLevelId(String currentLevelId) {
        this.currentLevelId = currentLevelId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconBGColor(String iconBGColor) {
        this.iconBGColor = iconBGColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsBorder(String isBorder) {
        this.isBorder = isBorder;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPointBackgroundColor(String pointBackgroundColor) {
        this.pointBackgroundColor = pointBackgroundColor;
    }

    public void setPointTextColor(String pointTextColor) {
        this.pointTextColor = pointTextColor;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWinningPoints(String winningPoints) {
        this.winningPoints = winningPoints;
    }

    /**
     * Returns the stored list itself rather than a copy, so any changes a caller makes to it show
     * up in this object.
     */
    public List<RX_Home_Data_Item> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change this object's
     * data.
     */
    public void setData(List<RX_Home_Data_Item> data) {
        this.data = data;
    }

    public List<RX_Home_Data_Item> getGridData() {
        return gridData;
    }

    public void setGridData(List<RX_Home_Data_Item> gridData) {
        this.gridData = gridData;
    }

    public String getIsViewAll() {
        return isViewAll;
    }

    public void setIsViewAll(String isViewAll) {
        this.isViewAll = isViewAll;
    }

    public String getLeaderboardRank() {
        return leaderboardRank;
    }

    public void setLeaderboardRank(String leaderboardRank) {
        this.leaderboardRank = leaderboardRank;
    }

    public String getLottieBgUrl() {
        return lottieBgUrl;
    }

    public void setLottieBgUrl(String lottieBgUrl) {
        this.lottieBgUrl = lottieBgUrl;
    }

    /**
     * Holds whatever Gson read under the pinned milestoneData key, or null when that key was not
     * bound.
     */
    public List<RX_TargetDataItem> getMilestoneData() {
        return milestoneData;
    }

    public void setMilestoneData(List<RX_TargetDataItem> milestoneData) {
        this.milestoneData = milestoneData;
    }

    /**
     * Returns the same list instance that setDailyTargetList stored, so it is null until Gson or a
     * caller assigns one.
     */
    public List<RX_TargetDataItem> getDailyTargetList() {
        return dailyTargetList;
    }

    public void setDailyTargetList(List<RX_TargetDataItem> dailyTargetList) {
        this.dailyTargetList = dailyTargetList;
    }
}
