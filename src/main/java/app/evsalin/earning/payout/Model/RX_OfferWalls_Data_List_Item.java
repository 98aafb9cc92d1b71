/*
 * Describes one section of an offer wall, which can carry RX_OfferWalls_Data_Item entries in data
 * and further sections of its own type in gridData, so a response forms a tree of any depth. All
 * values are strings read through getters; columnCount arrives as text and must be parsed before
 * it can serve as a number.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RX_OfferWalls_Data_List_Item {
    @Expose
    private String columnCount;
    @Expose
    private List<RX_OfferWalls_Data_Item> data = null;
    /**
     * Recursive reference; code walking gridData must null-check at each level, since a section
     * without the key keeps null.
     */
    @Expose
    private List<RX_OfferWalls_Data_List_Item> gridData = null;
    @Expose
    private String icon;
    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String screenNo;
    @Expose
    private String taskId;
    @Expose
    private String title;
    @Expose
    private String type;
    @Expose
    private String url;

    public String getColumnCount() {
        return columnCount;
    }

    public List<RX_OfferWalls_Data_Item> getData() {
        return data;
    }

    public List<RX_OfferWalls_Data_List_Item> getGridData() {
        return gridData;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
