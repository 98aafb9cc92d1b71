package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One item of the home bottom grid.
 */
public class BottomGrid {

    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String screenNo;
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getTitle() {
        return title;
    }
}
