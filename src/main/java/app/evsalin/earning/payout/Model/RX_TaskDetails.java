/*
 * Holds the details of one task as Gson maps them from a JSON response. Each field takes the JSON
 * key that has its exact name, and the getters and setters only read or write that field. Every
 * value, including the is-prefixed flags, dates and point amounts, is kept as a raw string with no
 * parsing or checks, so callers must interpret it. The two step lists are built from JSON arrays
 * into RX_TaskOfferFootSteps elements. Gson fills fields by reflection rather than through the
 * setters, so any key missing from the response leaves its field null.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson writes these fields by reflection, so fields and accessors can look unused to the compiler
 * or IDE. With no explicit constructor, the implicit no-argument one is what Gson relies on.
 */
@SuppressWarnings("unused")
public class RX_TaskDetails {

    @Expose
    private String bgColor;
    @Expose
    private String btnColor;
    @Expose
    private String btnName;
    @Expose
    private String campaignId;
    @Expose
    private String companyName;
    @Expose
    private String description;
    @Expose
    private String displayImage;
    @Expose
    private String endDate;
    @Expose
    private String entryDate;
    /**
     * Gson uses the declared generic type to turn a JSON array under the key footstep into a list
     * of RX_TaskOfferFootSteps. An absent key leaves null here, not an empty list.
     */
    @Expose
    private List<RX_TaskOfferFootSteps> footstep;
    @Expose
    private String groupNo;
    @Expose
    private String hint;
    @Expose
    private String icon;
    @Expose
    private String id;
    @Expose
    private String imageUploadTitle;
    @Expose
    private String images;
    @Expose
    private String isActive;
    @Expose
    private String isBlink;
    @Expose
    private String isDepositTask;
    @Expose
    private String isDoubolePoint;
    @Expose
    private String isHighPoint;
    @Expose
    private String isImageUpload;
    @Expose
    private String isNewLable;
    @Expose
    private String isPayoutOffer;
    @Expose
    private String isProTask;
    @Expose
    private String isReferPointEnable;
    @Expose
    private String isScratchCard;
    @Expose
    private String isShareTask;
    @Expose
    private String isShowDetails;
    @Expose
    private String isShowNativeAd;
    @Expose
    private String isTrending;
    @Expose
    private String note;
    @Expose
    private String packagename;
    @Expose
    private String payout;
    @Expose
    private String payoutpoints;
    @Expose
    private String points;
    @Expose
    private String refrealCode;
    @Expose
    private String scratchCardPoints;
    @Expose
    private String screenNo;
    private String shareBtnNote;
    @Expose
    private String shareMessage;
    private String shareNote;
    /**
     * With no SerializedName, the JSON key is the field name as written, including the capital S.
     * A key spelled shareTaskPoint in lowercase would not fill this field, and renaming the field
     * changes the key it expects.
     */
    @Expose
    private String ShareTaskPoint;
    @Expose
    private String shareTitle;
    @Expose
    private String stapes;
    @Expose
    private String startDate;
    @Expose
    private String tagList;
    @Expose
    private String taskType;
    @Expose
    private String title;
    @Expose
    private String tnc;
    /**
     * Shares its element type with footstep, so both arrays are parsed into the same
     * RX_TaskOfferFootSteps shape.
     */
    @Expose
    private List<RX_TaskOfferFootSteps> tncList;
    @Expose
    private String txtButtone1;
    @Expose
    private String updateDate;
    @Expose
    private String url;
    @Expose
    private String youtubeImage;
    @Expose
    private String youtubeLink;
    /**
     * The JSON key is tIndex exactly, lowercase t then capital I. The accessors keep that spelling
     * as gettIndex and settIndex.
     */
    @Expose
    private String tIndex;

    /**
     * Each getter returns the stored value unchanged, so a field that the response never set comes
     * back as null and must be checked before use.
     */
    public String getBgColor() {
        return bgColor;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    /**
     * Returns the list instance held by this object, not a copy, so changes a caller makes to it
     * change this model's steps too.
     */
    public List<RX_TaskOfferFootSteps> getFootstep() {
        return footstep;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getHint() {
        return hint;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImageUploadTitle() {
        return imageUploadTitle;
    }

    public String getImages() {
        return images;
    }

    /**
     * Flags like this one are strings straight from the response. Nothing here turns them into
     * booleans, so any comparison against expected text happens in calling code.
     */
    public String getIsActive() {
        return isActive;
    }

    public String getIsBlink() {
        return isBlink;
    }

    public String getIsDepositTask() {
        return isDepositTask;
    }

    public String getIsDoubolePoint() {
        return isDoubolePoint;
    }

    public String getIsHighPoint() {
        return isHighPoint;
    }

    public String getIsImageUpload() {
        return isImageUpload;
    }

    public String getIsNewLable() {
        return isNewLable;
    }

    public String getIsPayoutOffer() {
        return isPayoutOffer;
    }

    public String getIsProTask() {
        return isProTask;
    }

    public String getIsReferPointEnable() {
        return isReferPointEnable;
    }

    public String getIsScratchCard() {
        return isScratchCard;
    }

    public String getIsShareTask() {
        return isShareTask;
    }

    public String getIsShowDetails() {
        return isShowDetails;
    }

    public String getIsShowNativeAd() {
        return isShowNativeAd;
    }

    public String getIsTrending() {
        return isTrending;
    }

    public String getNote() {
        return note;
    }

    public String getPackagename() {
        return packagename;
    }

    /**
     * Amounts are strings as well. A caller that parses one as a number must handle null or
     * non-numeric text, because the standard parse methods throw on both.
     */
    public String getPayout() {
        return payout;
    }

    public String getPayoutpoints() {
        return payoutpoints;
    }

    public String getPoints() {
        return points;
    }

    public String getRefrealCode() {
        return refrealCode;
    }

    public String getScratchCardPoints() {
        return scratchCardPoints;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getShareBtnNote() {
        return shareBtnNote;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getShareNote() {
        return shareNote;
    }

    public String getShareTaskPoint() {
        return ShareTaskPoint;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getStapes() {
        return stapes;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTagList() {
        return tagList;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTitle() {
        return title;
    }

    public String getTnc() {
        return tnc;
    }

    /**
     * Same as getFootstep: the stored list itself is returned.
     */
    public List<RX_TaskOfferFootSteps> getTncList() {
        return tncList;
    }

    public String getTxtButtone1() {
        return txtButtone1;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUrl() {
        return url;
    }

    public String getYoutubeImage() {
        return youtubeImage;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String gettIndex() {
        return tIndex;
    }

    /**
     * Each setter stores its argument as given, with no validation or copying. Setters are how
     * code other than Gson builds or changes a task, since Gson does not call them.
     */
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this object.
     */
    public void setFootstep(List<RX_TaskOfferFootSteps> footstep) {
        this.footstep = footstep;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUploadTitle(String imageUploadTitle) {
        this.imageUploadTitle = imageUploadTitle;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsBlink(String isBlink) {
        this.isBlink = isBlink;
    }

    public void setIsDepositTask(String isDepositTask) {
        this.isDepositTask = isDepositTask;
    }

    public void setIsDoubolePoint(String isDoubolePoint) {
        this.isDoubolePoint = isDoubolePoint;
    }

    public void setIsHighPoint(String isHighPoint) {
        this.isHighPoint = isHighPoint;
    }

    public void setIsImageUpload(String isImageUpload) {
        this.isImageUpload = isImageUpload;
    }

    public void setIsNewLable(String isNewLable) {
        this.isNewLable = isNewLable;
    }

    public void setIsPayoutOffer(String isPayoutOffer) {
        this.isPayoutOffer = isPayoutOffer;
    }

    public void setIsProTask(String isProTask) {
        this.isProTask = isProTask;
    }

    public void setIsReferPointEnable(String isReferPointEnable) {
        this.isReferPointEnable = isReferPointEnable;
    }

    public void setIsScratchCard(String isScratchCard) {
        this.isScratchCard = isScratchCard;
    }

    public void setIsShareTask(String isShareTask) {
        this.isShareTask = isShareTask;
    }

    public void setIsShowDetails(String isShowDetails) {
        this.isShowDetails = isShowDetails;
    }

    public void setIsShowNativeAd(String isShowNativeAd) {
        this.isShowNativeAd = isShowNativeAd;
    }

    public void setIsTrending(String isTrending) {
        this.isTrending = isTrending;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public void setPayoutpoints(String payoutpoints) {
        this.payoutpoints = payoutpoints;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRefrealCode(String refrealCode) {
        this.refrealCode = refrealCode;
    }

    public void setScratchCardPoints(String scratchCardPoints) {
        this.scratchCardPoints = scratchCardPoints;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    public void setShareBtnNote(String shareBtnNote) {
        this.shareBtnNote = shareBtnNote;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setShareNote(String shareNote) {
        this.shareNote = shareNote;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without this.
     */
    public void setShareTaskPoint(String shareTaskPoint) {
        ShareTaskPoint = shareTaskPoint;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setStapes(String stapes) {
        this.stapes = stapes;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    /**
     * Keeps the given list reference, as setFootstep does.
     */
    public void setTncList(List<RX_TaskOfferFootSteps> tncList) {
        this.tncList = tncList;
    }

    public void setTxtButtone1(String txtButtone1) {
        this.txtButtone1 = txtButtone1;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYoutubeImage(String youtubeImage) {
        this.youtubeImage = youtubeImage;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    /**
     * Writes the field that Gson fills from the tIndex key. A value set here is what a later Gson
     * serialization emits under that key.
     */
    public void settIndex(String tIndex) {
        this.tIndex = tIndex;
    }

}
