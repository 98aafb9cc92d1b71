/*
 * Maps one JSON string under the key my-data-item onto a single field through Gson's
 * @SerializedName, with a plain getter and setter.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.SerializedName;

public class RX_Push_Notification_Payload {
    @SerializedName("my-data-item")
    private String mMyDataItem;


    public String getmMyDataItem() {
        return mMyDataItem;
    }

    public void setmMyDataItem(String mMyDataItem) {
        this.mMyDataItem = mMyDataItem;
    }

}
