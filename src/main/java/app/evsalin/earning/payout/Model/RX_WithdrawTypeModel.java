/*
 * Holds the parsed response that lists withdraw types, along with home slider items, status,
 * message, user token and ad settings. Each field is bound to its JSON key by @SerializedName, so
 * renaming a field leaves the wire format unchanged. The getters and setters only read and replace
 * references.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RX_WithdrawTypeModel
{

	public String getAdFailUrl() {
		return adFailUrl;
	}

	public List<RX_Home_Slider_Item> getHomeSlider() {
		return homeSlider;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public String getTigerInApp() {
		return tigerInApp;
	}

	public List<RX_WithdrawType> getType() {
		return Type;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setAdFailUrl(String adFailUrl) {
		this.adFailUrl = adFailUrl;
	}

	public void setHomeSlider(List<RX_Home_Slider_Item> homeSlider) {
		this.homeSlider = homeSlider;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTigerInApp(String tigerInApp) {
		this.tigerInApp = tigerInApp;
	}

	/**
	 * The assignment needs no this. because the capitalized field name does not clash with the
	 * lowercase parameter.
	 */
	public void setType(List<RX_WithdrawType> type) {
		Type = type;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	@SerializedName("adFailUrl")
	private String adFailUrl;

	@SerializedName("homeSlider")
	private List<RX_Home_Slider_Item> homeSlider;

	@SerializedName("message")
	private String message;

	@SerializedName("userToken")
	private String userToken;

	@SerializedName("tigerInApp")
	private String tigerInApp;

	/**
	 * The JSON key is lowercase "type" while the field is capitalized, so this annotation maps
	 * them. Without it, Gson would look for a key named "Type".
	 */
	@SerializedName("type")
	private List<RX_WithdrawType> Type;

	/**
	 * Kept as the raw server string, so callers must compare its value themselves.
	 */
	@SerializedName("status")
	private String status;



}
