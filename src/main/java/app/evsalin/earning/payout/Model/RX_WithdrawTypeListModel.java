/*
 * Holds one parsed server response for the withdraw screen: status and message strings, a user
 * token, wallet, withdraw and history lists, ad settings and an exit-dialog object. Gson fills the
 * private fields by reflection from JSON keys equal to the field names, and callers read them
 * through the getters. The setters only replace references and run no checks. Every scalar,
 * including status and isRateus, stays a raw string, so any comparison is left to the caller.
 */
package app.evsalin.earning.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RX_WithdrawTypeListModel
{

	public String getAdFailUrl() {
		return adFailUrl;
	}

	/**
	 * No setter exists for this list, so it is set only when Gson fills the field during parsing,
	 * and it stays null if the key is absent.
	 */
	public List<AllHistory> getAllHistory() {
		return allHistory;
	}

	public String getCountry() {
		return country;
	}

	public RX_Exit_Dialog getExitDialog() {
		return exitDialog;
	}

	public String getHomeNote() {
		return homeNote;
	}

	public String getIsRateus() {
		return isRateus;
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

	public RX_Top_Ads getTopAds() {
		return topAds;
	}

	public String getUserToken() {
		return userToken;
	}

	/**
	 * Returns the held list itself, not a copy, so changes the caller makes to it show up in this
	 * model.
	 */
	public List<RX_WalletListItem> getWalletList() {
		return walletList;
	}

	public List<RX_WithdrawList> getWithdrawList() {
		return withdrawList;
	}

	public void setAdFailUrl(String adFailUrl) {
		this.adFailUrl = adFailUrl;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setExitDialog(RX_Exit_Dialog exitDialog) {
		this.exitDialog = exitDialog;
	}

	public void setHomeNote(String homeNote) {
		this.homeNote = homeNote;
	}

	public void setIsRateus(String isRateus) {
		this.isRateus = isRateus;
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

	public void setTopAds(RX_Top_Ads topAds) {
		this.topAds = topAds;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setWalletList(List<RX_WalletListItem> walletList) {
		this.walletList = walletList;
	}

	public void setWithdrawList(List<RX_WithdrawList> withdrawList) {
		this.withdrawList = withdrawList;
	}

	@Expose
	private String isRateus;

	@Expose
	private List<RX_WalletListItem> walletList;

	@Expose
	private List<AllHistory> allHistory;

	@Expose
	private String country;

	@Expose
	private RX_Exit_Dialog exitDialog;

	@Expose
	private String adFailUrl;

	@Expose
	private String message;

	@Expose
	private String userToken;

	@Expose
	private String tigerInApp;

	@Expose
	private String status;

	@Expose
	private RX_Top_Ads topAds;

	@Expose
	private String homeNote;

	@Expose
	private List<RX_WithdrawList> withdrawList;



}
