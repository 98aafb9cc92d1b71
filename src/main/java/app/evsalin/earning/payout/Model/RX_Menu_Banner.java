package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * The banner of the menu.
 */
public class RX_Menu_Banner {

    @Expose
    private String image;
    @Expose
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
