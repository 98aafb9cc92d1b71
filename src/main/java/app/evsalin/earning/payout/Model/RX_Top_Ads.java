package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The ad banner at the top of a screen.
 */
public class RX_Top_Ads implements Serializable {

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
