/*
 * Describes one offer-wall entry entirely as strings read through getters. With no setters or
 * value-taking constructor, its fields are filled reflectively, as Gson does, and stay null for
 * any key the response omits.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

public class RX_OfferWalls_Data_Item {

    @Expose
    private String icon;
    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String jsonImage;
    /**
     * Under default naming the JSON key must be spelled lable as here; a differently spelled key
     * leaves this null.
     */
    @Expose
    private String lable;
    @Expose
    private String points;
    @Expose
    private String screenNo;
    @Expose
    private String taskId;
    @Expose
    private String title;
    @Expose
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public String getLable() {
        return lable;
    }

    public String getPoints() {
        return points;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
