package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One story of the home story row.
 */
public class RX_Story_View_Item {

    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
