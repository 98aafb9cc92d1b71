/*
 * Holds one mutable set of String values covering login, contact, country, referral, earnings,
 * verification flags, device and app details, and a captcha token, with a get and set pair for
 * each field. Only the implicit no-argument constructor exists, so callers fill an instance
 * through the setters one field at a time and read the values back through the getters. Nothing
 * links the fields or checks them against each other.
 */
package app.evsalin.earning.payout.Model;

/**
 * Every field starts as null, and no method converts, trims or validates, so whatever format a
 * caller stores is exactly what later readers get.
 */
public class RX_Request_Model {
    private String loginType;
    private String emailId;
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String countryCode;
    private String countryName;
    private String countryISOCode;
    private String userId;
    private String referralUserId;
    /**
     * The amount and the points are Strings, so a value such as "10.50" is kept as typed, and any
     * numeric parsing or range check happens outside this class.
     */
    private String withdrawAmount;
    private String earningPoint;
    private String referralLink;
    /**
     * Kept as plain text; no date parsing is done here.
     */
    private String referralLinkDate;
    private String referralCode;
    private String token;
    /**
     * These three flags are Strings, not booleans, so any text is accepted and readers must agree
     * on the values used for yes and no.
     */
    private String isActive;
    private String isMobileVerified;
    private String isEmailVerified;
    private String profileImage;
    private String adId;
    /**
     * The spelling deviseId is used in the field and in getDeviseId and setDeviseId, so bean-style
     * property names follow that spelling.
     */
    private String deviseId;
    private String deviceType;
    private String deviceName;
    private String deviceVersion;
    private String appVersion;
    private String captchaToken;

    /**
     * Each getter returns the stored reference directly and yields null for any field whose setter
     * has not been called.
     */
    public String getAdId() {
        return adId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryISOCode() {
        return countryISOCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDeviseId() {
        return deviseId;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Because the field itself is named isActive, bean introspection sees a property called
     * isActive rather than active; the same holds for the two verification getters below.
     */
    public String getIsActive() {
        return isActive;
    }

    public String getIsEmailVerified() {
        return isEmailVerified;
    }

    public String getIsMobileVerified() {
        return isMobileVerified;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getReferralLinkDate() {
        return referralLinkDate;
    }

    public String getReferralUserId() {
        return referralUserId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    /**
     * Each setter overwrites the previous value with no checks, and passing null clears the field.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryISOCode(String countryISOCode) {
        this.countryISOCode = countryISOCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setDeviseId(String deviseId) {
        this.deviseId = deviseId;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsEmailVerified(String isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setIsMobileVerified(String isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public void setReferralLinkDate(String referralLinkDate) {
        this.referralLinkDate = referralLinkDate;
    }

    public void setReferralUserId(String referralUserId) {
        this.referralUserId = referralUserId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Like the other setters, this stores any String unchanged, including an empty or
     * negative-looking amount.
     */
    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
