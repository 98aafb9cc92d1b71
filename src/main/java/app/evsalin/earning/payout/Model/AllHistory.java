/*
 * Holds one history entry as Gson reads it from JSON, with one string field per key and a plain
 * getter and setter for each; nothing is checked or converted on the way in or out.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllHistory {

    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("entryDate")
    @Expose
    private String entryDate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("image")
    @Expose
    private String image;

    public String getComment() {
        return comment;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPoints() {
        return points;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Points and settleAmount arrive as text like every other field here, so code that adds or
     * compares them must parse the string and handle a null or non-numeric value itself.
     */
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("settleAmount")
    @Expose
    private String settleAmount;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("userId")
    @Expose
    private String userId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
