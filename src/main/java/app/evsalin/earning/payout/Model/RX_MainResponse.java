/*
 * Holds one server JSON response that Gson fills by reflection. Each JSON key is matched to a
 * field by its @SerializedName value, or by the field name where none is given, and the getters
 * and setters then hand those values over unchanged. Nearly every flag, amount, count and screen
 * number is kept as a String, so callers compare text rather than test booleans or numbers. Nested
 * objects and lists are typed to other model classes, which Gson builds recursively in the same
 * way. Nothing here is computed or validated, and a key missing from the response leaves its field
 * null.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson creates the instance through the implicit no-argument constructor, so field initializers
 * run before values from the JSON are assigned. Keys in the response with no matching field are
 * ignored. The order of fields has no effect on mapping, so fields declared among the methods
 * further down map like the rest. When a default Gson writes this object back out, null fields are
 * left out rather than written as null.
 */
public class RX_MainResponse {

    @SerializedName("homeNote")
    private String homeNote;
    @SerializedName("loginSlider")
    private List<RX_Home_Slider_Item> loginSlider = null;
    @SerializedName("loginSliderWhatsApp")
    private List<RX_Home_Slider_Item> loginSliderWhatsApp = null;
    @SerializedName("dailyBonus")
    private RX_Daily_Bonus dailyBonus;
    @SerializedName("exitDialog")
    private RX_Exit_Dialog exitDialog;
    @SerializedName("storyView")
    private List<RX_Story_View_Item> storyView = null;
    @SerializedName("homeDataList")
    private List<RX_Home_Data_List_Item> homeDataList = null;
    @Expose
    @SerializedName("bottomGrid")
    private List<BottomGrid> bottomGrid = null;
    @Expose
    @SerializedName("bottomGridSpan")
    private String bottomGridSpan;

    @Expose
    @SerializedName("bottomGridDesc")
    private String bottomGridDesc;

    @Expose
    @SerializedName("bottomGridTitle")
    private String bottomGridTitle;


    @Expose
    @SerializedName("offerwallsGrid")
    private List<OfferwallsGrid> offerwallsGrid = null;

    private String withdrawLottie;
    @SerializedName("Menu_Banner")
    private RX_Menu_Banner menuBanner;
    @SerializedName("userToken")
    private String userToken;
    /**
     * status and message are plain Strings and nothing in this class interprets them. Any success
     * check happens in the caller by comparing text.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("offer_id")
    private String offer_id;

    /**
     * Amounts arrive as Strings. A JSON number like 125.5 is stored as its literal text "125.5",
     * which keeps the server's formatting and leaves any arithmetic to callers.
     */
    @SerializedName("earningPoint")
    private String earningPoint;
    @SerializedName("nextWithdrawAmount")
    private String nextWithdrawAmount;
    @SerializedName("pointValue")
    private String pointValue;
    @SerializedName("bottomname")

    private String bottomname;
    @SerializedName("bottomscreenno")
    private String bottomscreenno;

    @SerializedName("scanAndPaySlider")
    private List<RX_Home_Slider_Item> scanAndPaySlider = null;
    /**
     * Both the field and its key start with a capital letter. The setter near the end of the class
     * depends on that case difference to assign without this.
     */
    @SerializedName("ScanAndPayScreenNo")
    private String ScanAndPayScreenNo;

    @SerializedName("footerTaskIcon")
    private String footerTaskIcon;

    @SerializedName("scanPointValue")
    private String scanPointValue;
    /**
     * Gson's String adapter also accepts other JSON types for flags like this one. A JSON boolean
     * true becomes "true" and a number 1 becomes "1", so a caller that compares against one
     * spelling will miss the other.
     */
    @SerializedName("isShowHotOffers")
    private String isShowHotOffers;
    @SerializedName("hotOffersScreenNo")
    private String hotOffersScreenNo;
    @SerializedName("isShowFooterTaskIcon")
    private String isShowFooterTaskIcon;

    @SerializedName("pid")
    private String pid;
    @SerializedName("appUrl")
    private String appUrl;
    @SerializedName("packageInstallTrackingUrl")
    private String packageInstallTrackingUrl;

    @Expose
    private String isTodayTaskCompleted;

    @SerializedName("tigerInApp")
    private String tigerInApp;

    @SerializedName("isShowTaskFooter")
    private String isShowTaskFooter;

    /**
     * Each of these ID fields is a list of Strings. A null element inside the JSON array becomes a
     * null entry in the list. A single string sent instead of an array makes the whole parse fail
     * with JsonSyntaxException.
     */
    @SerializedName("lovinAppOpenID")
    private List<String> lovinAppOpenID = null;
    @SerializedName("lovinBannerID")
    private List<String> lovinBannerID = null;
    @SerializedName("lovinInterstitialID")
    private List<String> lovinInterstitialID = null;
    @SerializedName("lovinRewardID")
    private List<String> lovinRewardID = null;
    @SerializedName("lovinSmallNativeID")
    private List<String> lovinSmallNativeID = null;
    @Expose
    private String taskNote;
    @Expose
    private String homeOffersTitle;
    @Expose
    private String taskButton;
    @Expose
    private String taskId;

    @Expose
    private String screenNo;
    @Expose
    private String isShowAppPrize;
    private String isShowSurvey;
    @SerializedName("isShowPubScale")
    private String isShowPubScale;
    @SerializedName("isShowOfferToro")
    private String isShowOfferToro;
    @SerializedName("isShowPlaytimeSDK")
    private String isShowPlaytimeSDK;
    @SerializedName("isShowAdjump")
    private String isShowAdjump;
    @SerializedName("isShowWhatsAppAuth")
    private String isShowWhatsAppAuth;
    @SerializedName("isShowHomeBottomSheet")
    private String isShowHomeBottomSheet;
    @SerializedName("homeSlider")
    private List<RX_Home_Slider_Item> homeSlider = null;
    @SerializedName("homeDialog")
    private RX_Home_Dialog homeDialog;

    /**
     * A nested object. If the server sends a string or an array here instead of an object,
     * fromJson throws and returns no response object at all, not even the fields that parsed
     * correctly.
     */
    @SerializedName("taskBalance")
    private RX_taskBalance taskBalance;

    @SerializedName("rewardLabel")
    private String rewardLabel;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("updateMessage")
    private String updateMessage;
    @SerializedName("isForceUpdate")
    private String isForceUpdate;
    @SerializedName("adjoeIcon")
    private String adjoeIcon;
    @SerializedName("isshowPlaytimeIcone")
    private String isshowPlaytimeIcone;

    @SerializedName("celebrationLottieUrl")
    private String celebrationLottieUrl;
    @SerializedName("imageAdjoeIcone")
    private String imageAdjoeIcone;
    @SerializedName("isShowAdjoeLeaderboardIcon")
    private String isShowAdjoeLeaderboardIcon;

    @SerializedName("adjoeKeyHash")
    private String adjoeKeyHash;
    @SerializedName("appPrizeTargetCountryLocale")
    private String appPrizeTargetCountryLocale;
    /**
     * The key starts with a capital letter and is matched exactly. Only a getter exists, so
     * outside code cannot replace this value after parsing.
     */
    @SerializedName("OfferToroSecretKey")
    private String OfferToroSecretKey;
    @SerializedName("offerToroAppId")
    private String offerToroAppId;
    @SerializedName("giveawayCode")
    private String giveawayCode;
    @SerializedName("isShowGiveawayCode")
    private String isShowGiveawayCode;
    @SerializedName("isWelcomeDialog")
    private String isWelcomeDialog;
    /**
     * This value is read and written through getWelcomePoint and setWelcomePoint, whose names
     * differ from both the field and its key. A search for a welcomeBonus accessor will find
     * nothing.
     */
    @SerializedName("welcomeBonus")
    private String welcomeBonus;
    @Expose
    private String homeGridTitle;
    @SerializedName("fakeEarningPoint")
    private String fakeEarningPoint;

    @SerializedName("adFailUrl")
    private String adFailUrl;

    @SerializedName("isShowWelcomeBonusPopup")
    private String isShowWelcomeBonusPopup;

    @SerializedName("isFloatFooterScanAndPayShow")
    private String isFloatFooterScanAndPayShow;

    @SerializedName("poweredByScanAndImage")
    private String poweredByScanAndImage;

    @SerializedName("isShowAccountDeleteOption")
    private String isShowAccountDeleteOption;

    @SerializedName("isAppLovinAdShow")
    private String isAppLovinAdShow;

    @SerializedName("isShowNativeAdsOnAppExit")
    private String isShowNativeAdsOnAppExit;

    @SerializedName("isShowLevelEarning")
    private String isShowLevelEarning;

    @SerializedName("isBackAdsInterstitial")
    private String isBackAdsInterstitial;


    @SerializedName("aboutUsUrl")
    private String aboutUsUrl;
    @SerializedName("privacyPolicy")
    private String privacyPolicy;

    @SerializedName("termsConditionUrl")
    private String termsConditionUrl;
    @SerializedName("instagramUrl")
    private String instagramUrl;

    @SerializedName("telegramUrl")
    private String telegramUrl;
    @SerializedName("youtubeUrl")
    private String youtubeUrl;
    /**
     * There is no annotation, so the key is top_offers with its underscore. Its items are
     * RX_Home_Data_Item, not the RX_Home_Data_List_Item type used by homeDataList.
     */
    private List<RX_Home_Data_Item> top_offers = null;

    @SerializedName("topAds")
    private RX_Top_Ads topAds;

    /**
     * Getters return the field as it is, with no default. A null result means the key was absent
     * or was sent as JSON null.
     */
    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public String getIsShowSurvey() {
        return isShowSurvey;
    }

    public void setIsShowSurvey(String isShowSurvey) {
        this.isShowSurvey = isShowSurvey;
    }

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    public String getIsShowAdjump() {
        return isShowAdjump;
    }

    public void setIsShowAdjump(String isShowAdjump) {
        this.isShowAdjump = isShowAdjump;
    }

    /**
     * This field has a getter but no setter. After parsing, only Gson's reflective access or code
     * inside this class can change it.
     */
    public String getIsShowOfferToro() {
        return isShowOfferToro;
    }

    public String getIsShowPlaytimeSDK() {
        return isShowPlaytimeSDK;
    }

    public void setIsShowPlaytimeSDK(String isShowPlaytimeSDK) {
        this.isShowPlaytimeSDK = isShowPlaytimeSDK;
    }

    public String getOfferToroSecretKey() {
        return OfferToroSecretKey;
    }

    public String getOfferToroAppId() {
        return offerToroAppId;
    }

    /**
     * Setters replace the value without any checks. Passing null clears it, which leaves the
     * object in the same state as a missing key would.
     */
    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getTermsConditionUrl() {
        return termsConditionUrl;
    }

    public void setTermsConditionUrl(String termsConditionUrl) {
        this.termsConditionUrl = termsConditionUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public String getTelegramUrl() {
        return telegramUrl;
    }

    public void setTelegramUrl(String telegramUrl) {
        this.telegramUrl = telegramUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public RX_Top_Ads getTopAds() {
        return topAds;
    }

    /**
     * Storing a new RX_Top_Ads reference does not copy it. Later changes made through the passed
     * object show up through getTopAds.
     */
    public void setTopAds(RX_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getIsShowHotOffers() {
        return isShowHotOffers;
    }

    public void setIsShowHotOffers(String isShowHotOffers) {
        this.isShowHotOffers = isShowHotOffers;
    }

    public String getHotOffersScreenNo() {
        return hotOffersScreenNo;
    }

    public void setHotOffersScreenNo(String hotOffersScreenNo) {
        this.hotOffersScreenNo = hotOffersScreenNo;
    }

    public String getBottomGridSpan() {
        return bottomGridSpan;
    }

    public void setBottomGridSpan(String bottomGridSpan) {
        this.bottomGridSpan = bottomGridSpan;
    }

    public String getBottomGridDesc() {
        return bottomGridDesc;
    }

    public void setBottomGridDesc(String bottomGridDesc) {
        this.bottomGridDesc = bottomGridDesc;
    }

    public String getBottomGridTitle() {
        return bottomGridTitle;
    }

    public void setBottomGridTitle(String bottomGridTitle) {
        this.bottomGridTitle = bottomGridTitle;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes items changes what
     * every later caller of this getter sees.
     */
    public List<OfferwallsGrid> getOfferwallsGrid() {
        return offerwallsGrid;
    }

    public RX_taskBalance getTaskBalance() {
        return taskBalance;
    }

    public void setTaskBalance(RX_taskBalance taskBalance) {
        this.taskBalance = taskBalance;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * Returns the raw text. This class does not decide which values mean a forced update, so the
     * accepted spellings live wherever the result is compared.
     */
    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getCelebrationLottieUrl() {
        return celebrationLottieUrl;
    }

    public void setCelebrationLottieUrl(String celebrationLottieUrl) {
        this.celebrationLottieUrl = celebrationLottieUrl;
    }

    public String getImageAdjoeIcone() {
        return imageAdjoeIcone;
    }

    public void setImageAdjoeIcone(String imageAdjoeIcone) {
        this.imageAdjoeIcone = imageAdjoeIcone;
    }

    public String getIsShowAdjoeLeaderboardIcon() {
        return isShowAdjoeLeaderboardIcon;
    }

    public void setIsShowAdjoeLeaderboardIcon(String isShowAdjoeLeaderboardIcon) {
        this.isShowAdjoeLeaderboardIcon = isShowAdjoeLeaderboardIcon;
    }

    public String getRewardLabel() {
        return rewardLabel;
    }

    public void setRewardLabel(String rewardLabel) {
        this.rewardLabel = rewardLabel;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    /**
     * Holds one of several lists typed to RX_Home_Slider_Item. The others are loginSlider,
     * loginSliderWhatsApp, scanAndPaySlider and offerwallsSlider, and each is filled only from its
     * own key.
     */
    public List<RX_Home_Slider_Item> getHomeSlider() {
        return homeSlider;
    }

    public void setHomeSlider(List<RX_Home_Slider_Item> homeSlider) {
        this.homeSlider = homeSlider;
    }

    public RX_Home_Dialog getHomeDialog() {
        return homeDialog;
    }

    public void setHomeDialog(RX_Home_Dialog homeDialog) {
        this.homeDialog = homeDialog;
    }

    public String getIsShowHomeBottomSheet() {
        return isShowHomeBottomSheet;
    }

    public void setIsShowHomeBottomSheet(String isShowHomeBottomSheet) {
        this.isShowHomeBottomSheet = isShowHomeBottomSheet;
    }

    public String getAdjoeKeyHash() {
        return adjoeKeyHash;
    }

    public void setAdjoeKeyHash(String adjoeKeyHash) {
        this.adjoeKeyHash = adjoeKeyHash;
    }

    public String getAppPrizeTargetCountryLocale() {
        return appPrizeTargetCountryLocale;
    }

    public void setAppPrizeTargetCountryLocale(String appPrizeTargetCountryLocale) {
        this.appPrizeTargetCountryLocale = appPrizeTargetCountryLocale;
    }

    /**
     * No setter exists for homeOffersTitle, so its value comes only from parsing.
     */
    public String getHomeOffersTitle() {
        return homeOffersTitle;
    }

    public String getTaskButton() {
        return taskButton;
    }

    public void setTaskButton(String taskButton) {
        this.taskButton = taskButton;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getHomeGridTitle() {
        return homeGridTitle;
    }

    public String getFakeEarningPoint() {
        return fakeEarningPoint;
    }

    public void setFakeEarningPoint(String fakeEarningPoint) {
        this.fakeEarningPoint = fakeEarningPoint;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getIsShowAppPrize() {
        return isShowAppPrize;
    }

    public void setIsShowAppPrize(String isShowAppPrize) {
        this.isShowAppPrize = isShowAppPrize;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public String getPoweredByScanAndImage() {
        return poweredByScanAndImage;
    }

    public void setPoweredByScanAndImage(String poweredByScanAndImage) {
        this.poweredByScanAndImage = poweredByScanAndImage;
    }

    public String getIsFloatFooterScanAndPayShow() {
        return isFloatFooterScanAndPayShow;
    }

    public void setIsFloatFooterScanAndPayShow(String isFloatFooterScanAndPayShow) {
        this.isFloatFooterScanAndPayShow = isFloatFooterScanAndPayShow;
    }

    /**
     * Reads a field declared further down. Java allows this for instance members, and Gson maps
     * the field from its annotation wherever it sits in the class.
     */
    public String getIsTaskVisibleScreenNo() {
        return isTaskVisibleScreenNo;
    }

    public String getIsTaskVisible() {
        return isTaskVisible;
    }

    public String getIsShowAccountDeleteOption() {
        return isShowAccountDeleteOption;
    }

    public void setIsShowAccountDeleteOption(String isShowAccountDeleteOption) {
        this.isShowAccountDeleteOption = isShowAccountDeleteOption;
    }

    /**
     * This field is declared between methods, and that placement has no effect on parsing. Only a
     * getter exists for it.
     */
    @SerializedName("isTaskVisible")
    private String isTaskVisible;

    @SerializedName("isTaskVisibleScreenNo")
    private String isTaskVisibleScreenNo;

    public String getIsShowWelcomeBonusPopup() {
        return isShowWelcomeBonusPopup;
    }

    public void setIsShowWelcomeBonusPopup(String isShowWelcomeBonusPopup) {
        this.isShowWelcomeBonusPopup = isShowWelcomeBonusPopup;
    }

    public String getIsshowPlaytimeIcone() {
        return isshowPlaytimeIcone;
    }

    public void setIsshowPlaytimeIcone(String isshowPlaytimeIcone) {
        this.isshowPlaytimeIcone = isshowPlaytimeIcone;
    }

    public String getFooterTaskIcon() {
        return footerTaskIcon;
    }

    public void setFooterTaskIcon(String footerTaskIcon) {
        this.footerTaskIcon = footerTaskIcon;
    }

    /**
     * This flag has no setter, unlike footerTaskIcon just above, so it keeps whatever value came
     * from the response.
     */
    public String getIsShowFooterTaskIcon() {
        return isShowFooterTaskIcon;
    }

    public String getIsShowPubScale() {
        return isShowPubScale;
    }

    public void setIsShowPubScale(String isShowPubScale) {
        this.isShowPubScale = isShowPubScale;
    }

    public String getIsShowTaskFooter() {
        return isShowTaskFooter;
    }

    public void setIsShowTaskFooter(String isShowTaskFooter) {
        this.isShowTaskFooter = isShowTaskFooter;
    }

    public RX_Exit_Dialog getExitDialog() {
        return exitDialog;
    }

    public void setExitDialog(RX_Exit_Dialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    /**
     * Returns the list instance Gson built, which is a mutable ArrayList for a List field.
     * Removing an entry here also removes it for every other reader of this response object.
     */
    public List<String> getLovinAppOpenID() {
        return lovinAppOpenID;
    }

    public void setLovinAppOpenID(List<String> lovinAppOpenID) {
        this.lovinAppOpenID = lovinAppOpenID;
    }

    public List<String> getLovinBannerID() {
        return lovinBannerID;
    }

    public void setLovinBannerID(List<String> lovinBannerID) {
        this.lovinBannerID = lovinBannerID;
    }

    public List<String> getLovinInterstitialID() {
        return lovinInterstitialID;
    }

    public void setLovinInterstitialID(List<String> lovinInterstitialID) {
        this.lovinInterstitialID = lovinInterstitialID;
    }

    public List<String> getLovinRewardID() {
        return lovinRewardID;
    }

    public void setLovinRewardID(List<String> lovinRewardID) {
        this.lovinRewardID = lovinRewardID;
    }

    public List<String> getLovinSmallNativeID() {
        return lovinSmallNativeID;
    }

    public void setLovinSmallNativeID(List<String> lovinSmallNativeID) {
        this.lovinSmallNativeID = lovinSmallNativeID;
    }

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public void setIsTodayTaskCompleted(String isTodayTaskCompleted) {
        this.isTodayTaskCompleted = isTodayTaskCompleted;
    }

    public List<RX_Story_View_Item> getStoryView() {
        return storyView;
    }

    public void setStoryView(List<RX_Story_View_Item> storyView) {
        this.storyView = storyView;
    }

    public String getAdjoeIcon() {
        return adjoeIcon;
    }

    public void setAdjoeIcon(String adjoeIcon) {
        this.adjoeIcon = adjoeIcon;
    }

    public List<RX_Home_Data_Item> getTop_offers() {
        return top_offers;
    }

    public void setTop_offers(List<RX_Home_Data_Item> top_offers) {
        this.top_offers = top_offers;
    }

    public List<RX_Home_Data_List_Item> getHomeDataList() {
        return homeDataList;
    }

    public void setHomeDataList(List<RX_Home_Data_List_Item> homeDataList) {
        this.homeDataList = homeDataList;
    }

    public List<BottomGrid> getBottomGrid() {
        return bottomGrid;
    }

    public void setBottomGrid(List<BottomGrid> bottomGrid) {
        this.bottomGrid = bottomGrid;
    }


    public RX_Menu_Banner getMenuBanner() {
        return menuBanner;
    }

    public void setMenuBanner(RX_Menu_Banner menuBanner) {
        this.menuBanner = menuBanner;
    }

    /**
     * Returned exactly as received, with no check for emptiness. An empty string and a missing
     * key, which gives null, therefore reach the caller as two different values.
     */
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public String getWithdrawLottie() {
        return withdrawLottie;
    }

    public void setWithdrawLottie(String withdrawLottie) {
        this.withdrawLottie = withdrawLottie;
    }


    public String getEarningPoint() {
        return earningPoint;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public String getNextWithdrawAmount() {
        return nextWithdrawAmount;
    }

    public void setNextWithdrawAmount(String nextWithdrawAmount) {
        this.nextWithdrawAmount = nextWithdrawAmount;
    }

    /**
     * No setter exists, so pointValue changes only through parsing.
     */
    public String getPointValue() {
        return pointValue;
    }

    /**
     * The key bottomname is all lower case and matches the annotation exactly. Like bottomscreenno
     * below it, this field can only be read from outside.
     */
    public String getBottomname() {
        return bottomname;
    }

    public String getBottomscreenno() {
        return bottomscreenno;
    }

    public String getScanPointValue() {
        return scanPointValue;
    }

    public void setScanPointValue(String scanPointValue) {
        this.scanPointValue = scanPointValue;
    }

    /**
     * Exposed read-only. Callers cannot replace this list, but they can change it in place because
     * the list itself is returned.
     */
    public List<RX_Home_Slider_Item> getScanAndPaySlider() {
        return scanAndPaySlider;
    }

    public String getScanAndPayScreenNo() {
        return ScanAndPayScreenNo;
    }

    /**
     * The parameter starts with a lower-case letter and the field with an upper-case one, so the
     * bare name on the left refers to the field. If either were renamed to match the other, this
     * line would assign the parameter to itself and the field would never change.
     */
    public void setScanAndPayScreenNo(String scanAndPayScreenNo) {
        ScanAndPayScreenNo = scanAndPayScreenNo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getPackageInstallTrackingUrl() {
        return packageInstallTrackingUrl;
    }

    public void setPackageInstallTrackingUrl(String packageInstallTrackingUrl) {
        this.packageInstallTrackingUrl = packageInstallTrackingUrl;
    }

    /**
     * Raw flag text, handled the same way as the other isShow values.
     */
    public String getIsShowNativeAdsOnAppExit() {
        return isShowNativeAdsOnAppExit;
    }

    public void setIsShowNativeAdsOnAppExit(String isShowNativeAdsOnAppExit) {
        this.isShowNativeAdsOnAppExit = isShowNativeAdsOnAppExit;
    }

    public String getIsShowLevelEarning() {
        return isShowLevelEarning;
    }

    public void setIsShowLevelEarning(String isShowLevelEarning) {
        this.isShowLevelEarning = isShowLevelEarning;
    }

    /**
     * The code is returned as received. Whether it is shown at all depends on the caller reading
     * isShowGiveawayCode separately, because nothing in this class links the two values.
     */
    public String getGiveawayCode() {
        return giveawayCode;
    }

    public void setGiveawayCode(String giveawayCode) {
        this.giveawayCode = giveawayCode;
    }

    public String getIsShowGiveawayCode() {
        return isShowGiveawayCode;
    }

    public void setIsShowGiveawayCode(String isShowGiveawayCode) {
        this.isShowGiveawayCode = isShowGiveawayCode;
    }

    /**
     * Returns welcomeBonus, the value read from the welcomeBonus key.
     */
    public String getWelcomePoint() {
        return welcomeBonus;
    }

    /**
     * Writes welcomeBonus. If this object is serialized again, the value is written under the
     * welcomeBonus key, not under a key named after this method.
     */
    public void setWelcomePoint(String welcomeBonus) {
        this.welcomeBonus = welcomeBonus;
    }

    public RX_Daily_Bonus getDailyBonus() {
        return dailyBonus;
    }

    public void setDailyBonus(RX_Daily_Bonus dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    /**
     * Refers to a field declared after this method, which is legal for instance members.
     */
    public List<RX_Home_Slider_Item> getOfferwallsSlider() {
        return offerwallsSlider;
    }

    public void setOfferwallsSlider(List<RX_Home_Slider_Item> offerwallsSlider) {
        this.offerwallsSlider = offerwallsSlider;
    }

    public List<RX_Home_Slider_Item> getLoginSliderWhatsApp() {
        return loginSliderWhatsApp;
    }

    public void setLoginSliderWhatsApp(List<RX_Home_Slider_Item> loginSliderWhatsApp) {
        this.loginSliderWhatsApp = loginSliderWhatsApp;
    }

    /**
     * Mapped from offerwallsSlider like the other slider lists. Declaring it here, after the
     * methods, makes no difference to Gson.
     */
    @SerializedName("offerwallsSlider")
    private List<RX_Home_Slider_Item> offerwallsSlider = null;

    public String getIsShowWhatsAppAuth() {
        return isShowWhatsAppAuth;
    }

    public void setIsShowWhatsAppAuth(String isShowWhatsAppAuth) {
        this.isShowWhatsAppAuth = isShowWhatsAppAuth;
    }

    /**
     * Returns loginSlider, which is filled from the loginSlider key. Its WhatsApp counterpart,
     * loginSliderWhatsApp, comes from a separate key, so either list can be null while the other
     * has items.
     */
    public List<RX_Home_Slider_Item> getLoginSlider() {
        return loginSlider;
    }

    public void setLoginSlider(List<RX_Home_Slider_Item> loginSlider) {
        this.loginSlider = loginSlider;
    }

    /**
     * Raw flag text. Gson would store a JSON boolean here as "true" or "false", and a number as
     * its digits.
     */
    public String getIsAppLovinAdShow() {
        return isAppLovinAdShow;
    }

    public void setIsAppLovinAdShow(String isAppLovinAdShow) {
        this.isAppLovinAdShow = isAppLovinAdShow;
    }

    public String getIsBackAdsInterstitial() {
        return isBackAdsInterstitial;
    }

    /**
     * Like every setter in this class, it notifies no one. Code that already read the old value
     * keeps that old value.
     */
    public void setIsBackAdsInterstitial(String isBackAdsInterstitial) {
        this.isBackAdsInterstitial = isBackAdsInterstitial;
    }
}
