/*
 * One class serves both puzzle calls, so a field that only one call sends is null in the other
 * call's reply. Callers reading points or remainCount must allow for null and parse the text.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * Reply of the picture puzzle load and save calls.
 * Gson fills it from the decrypted reply; each field is null when its key is absent. The
 * status is kept as text ("1" done, "0" and "2" refused, "5" session invalid).
 */
public class RX_PicturePuzzleModel {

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
    /** The puzzle handed out by the load call; the save call sends it back. */
    @Expose
    private String puzzleId;
    /** The points the puzzle pays (load), or the points credited (save). */
    @Expose
    private String points;
    /** Puzzles the user may still play today. */
    @Expose
    private String remainCount;
    /**
     * The balance as text after the call; parse it with a check for null.
     */
    @Expose
    private String earningPoint;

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

    public String getPuzzleId() {
        return puzzleId;
    }

    public String getPoints() {
        return points;
    }

    public String getRemainCount() {
        return remainCount;
    }

    public String getEarningPoint() {
        return earningPoint;
    }
}
