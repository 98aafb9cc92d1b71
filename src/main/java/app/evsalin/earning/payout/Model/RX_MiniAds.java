package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The small ad of the point history reply.
 */
public class RX_MiniAds implements Serializable {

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
