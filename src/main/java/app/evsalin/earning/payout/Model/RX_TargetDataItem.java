package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One milestone or daily target of a home list.
 */
public class RX_TargetDataItem {

    @Expose
    private String id;
    @Expose
    private String points;
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }
}
