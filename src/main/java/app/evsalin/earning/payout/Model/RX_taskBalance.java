package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * The task balance shown on the home screen.
 */
public class RX_taskBalance {

    @Expose
    private String points;
    @Expose
    private String title;

    public String getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }
}
