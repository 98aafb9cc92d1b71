/*
 * Gson fills the outer fields and builds one SpinSlot for each element of the spinData array, in
 * array order. SpinSlot is a static nested class, so Gson can create it without an enclosing
 * RX_SpinDataModel. Every value is text, so points, remainSpin and earningPoint must be parsed
 * before they are used as numbers.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Reply of the spin wheel load and save calls.
 * Gson fills it from the decrypted reply; each field is null when its key is absent. The
 * status is kept as text ("1" done, "0" and "2" refused, "5" session invalid).
 */
public class RX_SpinDataModel {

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
    /** The balance after the call. */
    @Expose
    private String earningPoint;
    /** Spins left today. */
    @Expose
    private String remainSpin;
    /** Points of the slot just saved (save reply only). */
    @Expose
    private String points;
    /** The wheel's slots in order. */
    @Expose
    private List<SpinSlot> spinData;

    /** One slot of the wheel. */
    public static class SpinSlot {
        /**
         * Identifies the slot, and is kept as text like every other value.
         */
        @Expose
        private String id;
        @Expose
        private String points;

        public String getId() {
            return id;
        }

        public String getPoints() {
            return points;
        }
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    /**
     * Text; it must be parsed before it is compared with zero, and it is null when the key is
     * absent.
     */
    public String getRemainSpin() {
        return remainSpin;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Returns the list Gson built, not a copy. It is null when the reply has no spinData key, so
     * callers must check before iterating.
     */
    public List<SpinSlot> getSpinData() {
        return spinData;
    }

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
}
