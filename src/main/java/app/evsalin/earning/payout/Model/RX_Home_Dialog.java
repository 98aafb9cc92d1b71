package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * The dialog shown on the home screen.
 */
public class RX_Home_Dialog {

    @Expose
    private String image;
    @Expose
    private String title;
    @Expose
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
