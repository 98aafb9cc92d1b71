/*
 * One withdraw type from the server: an id, a title and a type, each text and null when its key is
 * missing.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One withdraw type of RX_WithdrawTypeModel.
 */
public class RX_WithdrawType {

    @Expose
    private String id;
    @Expose
    private String title;
    @Expose
    private String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
