/*
 * Holds one entry's count, icon and id as read-only strings, plus an isShown flag that callers can
 * change through setShown.
 */
package app.evsalin.earning.payout.Model;

import java.io.Serializable;

public class RX_Mines_Item implements Serializable {

    private String count;
    private String icon;
    private String id;
    private boolean isShown;

    public String getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }
}
