/*
 * Gson fills the shared reply fields and the referral data. Every value, counts included, is text,
 * so totalReferrals and referralPoints must be parsed before any arithmetic or comparison.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * Reply of the refer call. earningPoint is the balance, as text.
 * Gson fills it from the decrypted reply; each field is null when its key is absent. The
 * status is kept as text ("1" done, "0" and "2" refused, "5" session invalid).
 */
public class RX_ReferResponseModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String earningPoint;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;
    @Expose
    private String referralCode;
    /**
     * Text; a caller must parse it and allow for null.
     */
    @Expose
    private String referralPoints;
    @Expose
    private String totalReferrals;
    /**
     * Null when the key is absent, so a caller building a share message must allow for that.
     */
    @Expose
    private String shareText;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralPoints() {
        return referralPoints;
    }

    public String getTotalReferrals() {
        return totalReferrals;
    }

    public String getShareText() {
        return shareText;
    }
}
