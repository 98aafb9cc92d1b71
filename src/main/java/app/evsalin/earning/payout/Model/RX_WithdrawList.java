/*
 * One withdraw choice as the server sends it: its id and type, the title and input hint to show,
 * its points as text, and the regex that the user's input is checked against.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One withdraw option of RX_WithdrawTypeListModel.withdrawList.
 */
public class RX_WithdrawList {

    @Expose
    private String hintName;
    @Expose
    private String id;
    /**
     * Text, not a number; it must be parsed before it is compared with a balance.
     */
    @Expose
    private String points;
    /**
     * The regex the entered number or id must match; the key keeps this spelling.
     */
    @Expose
    private String regxPatten;
    @Expose
    private String title;
    @Expose
    private String type;

    public String getHintName() {
        return hintName;
    }

    public String getId() {
        return id;
    }

    public String getPoints() {
        return points;
    }

    public String getRegxPatten() {
        return regxPatten;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
