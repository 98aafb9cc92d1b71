/*
 * A plain data holder that Gson fills. getData gives the rows of the list, or null when the reply
 * has no data key, so callers must check before iterating.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Reply of the help and support ticket call and of the task image upload.
 * Gson fills it from the decrypted reply; each field is null when its key is absent. The
 * status is kept as text ("1" done, "0" and "2" refused, "5" session invalid).
 */
public class RX_FAQModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;

    /**
     * RX_FAQListItem rows in the order of the JSON array. An empty array gives an empty list, not
     * null.
     */
    @Expose
    private List<RX_FAQListItem> data;

    public String getAdFailUrl() {
        return adFailUrl;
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

    public List<RX_FAQListItem> getData() {
        return data;
    }
}
