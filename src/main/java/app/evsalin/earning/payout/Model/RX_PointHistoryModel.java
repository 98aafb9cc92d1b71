/*
 * Holds a paged point-history response: two lists of RX_WalletListItem, a single payment entry,
 * paging counts, point totals, and nested RX_MiniAds and RX_Top_Ads blocks. Every field has a
 * plain getter and setter with no checks, so callers can fill or patch a response themselves.
 * Implementing Serializable lets the whole object be written by Java serialization, which succeeds
 * only if the nested types it holds are serializable as well.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RX_PointHistoryModel implements Serializable {

    @Expose
    private String adFailUrl;
    /**
     * currentPage arrives as text while totalPage and totalIteam are Long, so any comparison must
     * parse first, e.g. Long.parseLong("2") < 5 before comparing against a totalPage of 5.
     */
    @Expose
    private String currentPage;
    /**
     * data and walletList both hold RX_WalletListItem entries but come from separate keys; either
     * may be null when its key is missing, independent of the other.
     */
    @Expose
    private List<RX_WalletListItem> data;
    @Expose
    private String earningPoint;
    @Expose
    private String homeNote;
    /**
     * Stored as text, so callers compare strings rather than read a boolean; it is null when the
     * key is absent.
     */
    @Expose
    private String isShowInterstitial;
    @Expose
    private String message;
    @Expose
    private RX_MiniAds miniAds;
    /**
     * A single RX_WalletListItem reusing the list element type, kept apart from the entries in
     * data and walletList.
     */
    @Expose
    private RX_WalletListItem payment;
    @Expose
    private String shareText;
    @Expose
    private String status;
    @SerializedName("tigerInApp")
    private String tigerInApp;
    @Expose
    private RX_Top_Ads topAds;
    /**
     * Boxed Long: a missing key leaves null, and unboxing it to long throws NullPointerException;
     * the JSON key is spelled totalIteam as here.
     */
    @Expose
    private Long totalIteam;
    @Expose
    private Long totalPage;
    @Expose
    private String upiImage;
    @Expose
    private String userToken;
    @Expose
    private List<RX_WalletListItem> walletList;
    @Expose
    private String withdrawnPoints;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public List<RX_WalletListItem> getData() {
        return data;
    }

    public String getEarningPoint() {
        return earningPoint;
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

    public RX_MiniAds getMiniAds() {
        return miniAds;
    }

    public RX_WalletListItem getPayment() {
        return payment;
    }

    public String getShareText() {
        return shareText;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public RX_Top_Ads getTopAds() {
        return topAds;
    }

    public Long getTotalIteam() {
        return totalIteam;
    }

    public Long getTotalPage() {
        return totalPage;
    }

    public String getUpiImage() {
        return upiImage;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Returns the stored list itself, so edits made through it change this model.
     */
    public List<RX_WalletListItem> getWalletList() {
        return walletList;
    }

    public String getWithdrawnPoints() {
        return withdrawnPoints;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<RX_WalletListItem> data) {
        this.data = data;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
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

    public void setMiniAds(RX_MiniAds miniAds) {
        this.miniAds = miniAds;
    }

    public void setPayment(RX_WalletListItem payment) {
        this.payment = payment;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    public void setTopAds(RX_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setTotalIteam(Long totalIteam) {
        this.totalIteam = totalIteam;
    }

    public void setTotalPage(Long totalPage) {
        this.totalPage = totalPage;
    }

    public void setUpiImage(String upiImage) {
        this.upiImage = upiImage;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWalletList(List<RX_WalletListItem> walletList) {
        this.walletList = walletList;
    }

    public void setWithdrawnPoints(String withdrawnPoints) {
        this.withdrawnPoints = withdrawnPoints;
    }
}
