package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One banner of a slider.
 */
public class RX_Home_Slider_Item {

    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String screenNo;
    @Expose
    private String url;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getUrl() {
        return url;
    }
}
