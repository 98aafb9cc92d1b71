/*
 * Holds a bonus id and its points as text; both are null when their keys are absent. It is
 * Serializable, so it can be put into a Bundle or an Intent extra.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The daily bonus object of the home and daily login replies.
 */
public class RX_Daily_Bonus implements Serializable {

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
