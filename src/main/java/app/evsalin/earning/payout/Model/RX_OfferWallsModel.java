/*
 * Holds an offer-wall response: status, message, point and token strings plus a list of
 * RX_OfferWalls_Data_List_Item sections. Only the section list has a setter, so callers can
 * replace it, while every other value is read-only after parsing.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RX_OfferWallsModel {

    @SerializedName("adFailUrl")
    private String adFailUrl;
    @SerializedName("earningPoint")
    private String earningPoint;
    @SerializedName("message")
    private String message;
    @SerializedName("offerWallsDataList")
    private List<RX_OfferWalls_Data_List_Item> offerWallsDataList = null;
    @SerializedName("status")
    private String status;
    @SerializedName("tigerInApp")
    private String tigerInApp;
    @SerializedName("userToken")
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getMessage() {
        return message;
    }

    public List<RX_OfferWalls_Data_List_Item> getOfferWallsDataList() {
        return offerWallsDataList;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setOfferWallsDataList(List<RX_OfferWalls_Data_List_Item> offerWallsDataList) {
        this.offerWallsDataList = offerWallsDataList;
    }
}
