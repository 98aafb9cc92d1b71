/*
 * Holds one row's points, title and entry date as text, as Gson reads them. Nothing is parsed
 * here, so dates and points keep the server's format. It is Serializable, so a row can be put into
 * a Bundle.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One row of a wallet or history list.
 */
public class RX_WalletListItem implements Serializable {

    @Expose
    private String points;
    @Expose
    private String title;
    @Expose
    private String entryDate;

    public String getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    public String getEntryDate() {
        return entryDate;
    }
}
