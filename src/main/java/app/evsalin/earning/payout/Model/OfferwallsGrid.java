/*
 * Read-only Gson holder for one offerwall grid tile; with no setters or @SerializedName, fields
 * are filled reflectively from JSON keys matching their names.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

public class OfferwallsGrid {

    @Expose
    private String icon;

    public String getIcon() {
        return icon;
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

    @Expose
    private String image;
    @Expose
    private String screenNo;
    @Expose
    private String url;
}
