/*
 * Holds one line of text for a task offer, filled by Gson; getTitle returns null when the key is
 * absent.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One step or term of a task offer.
 */
public class RX_TaskOfferFootSteps {

    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
