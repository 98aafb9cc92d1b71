/*
 * Holds the result of a login call as Gson maps it: a status and message, a token, a nested
 * RX_Users_Details object and an extra URL string, all kept without any checks or conversion.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

public class RX_Login_Response_Model {

    @Expose
    private String status;
    @Expose
    private String message;

    @Expose
    private String adFailUrl;

    @Expose
    private String userToken;

    /**
     * Nested object that Gson maps from its own JSON object; it stays null when the response lacks
     * that key.
     */
    @Expose
    private RX_Users_Details userDetails;

    public String getAdFailUrl() {return adFailUrl;}

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public RX_Users_Details getUserDetails() {
        return userDetails;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAdFailUrl(String adFailUrl) {this.adFailUrl = adFailUrl;}

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserDetails(RX_Users_Details userDetails) {
        this.userDetails = userDetails;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
