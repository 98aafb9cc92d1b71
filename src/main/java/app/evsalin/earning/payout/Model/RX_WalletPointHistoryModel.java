/*
 * Holds the decoded wallet point history reply: the history entries, the earned point balance, a
 * message, the status and tigerInApp, every value kept as Gson found it. @Expose only limits Gson
 * when it is built with excludeFieldsWithoutExposeAnnotation; otherwise these fields are filled by
 * name anyway.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Reply of the wallet point history call.
 * Gson fills it from the decrypted reply; each field is null when its key is absent. The
 * status is kept as text ("1" done, "0" and "2" refused, "5" session invalid).
 */
public class RX_WalletPointHistoryModel {

    /**
     * Null, not an empty list, when the reply has no allHistory key.
     */
    @Expose
    private List<AllHistory> allHistory;
    /**
     * The balance as text; a caller that needs a number must parse it and handle null or
     * non-digits.
     */
    @Expose
    private String earningPoint;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;

    public List<AllHistory> getAllHistory() {
        return allHistory;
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
}
