/*
 * Gson reads the user object into these seven text fields by field name, and writes them back
 * under the same names when the object is stored as JSON. Renaming a field changes its stored key,
 * so data stored under the old name is no longer read into it.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * The signed-in user as the login and profile replies send it. It is also stored as JSON
 * under "User_Details". earningPoint is the balance, as text.
 */
public class RX_Users_Details {

    @Expose
    private String earningPoint;
    @Expose
    private String emailId;
    @Expose
    private String firstName;
    @Expose
    private String lastName;
    @Expose
    private String referralCode;
    @Expose
    private String userId;
    /**
     * A separate value from the top-level userToken of the reply that carries this object.
     */
    @Expose
    private String userToken;

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }
}
