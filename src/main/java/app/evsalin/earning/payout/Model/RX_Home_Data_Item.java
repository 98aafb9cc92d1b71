package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One item of a home list.
 */
public class RX_Home_Data_Item {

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
