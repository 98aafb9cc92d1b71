package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The dialog shown when the user leaves a screen.
 */
public class RX_Exit_Dialog implements Serializable {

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
