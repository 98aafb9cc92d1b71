/*
 * Thin wrapper over SecureSharedPreferences, built on RX_AppController.instance. Each save opens a
 * fresh editor and finishes it with apply(). Getters return false, an empty string or 0 when a key
 * is absent. getInstance builds a new wrapper on every call instead of caching one.
 */
package app.evsalin.earning.payout.Utils;

import app.evsalin.earning.payout.Controller.RX_AppController;

import com.github.rtoshiro.secure.SecureSharedPreferences;

public class RX_SharedPrefs {
    public final SecureSharedPreferences prefs;

    public RX_SharedPrefs() {
        prefs = new SecureSharedPreferences(RX_AppController.instance);
    }

    public final void saveBoolean(String keyName, Boolean value) {

        SecureSharedPreferences.Editor edit = prefs.new Editor();
        edit.putBoolean(keyName, value);
        edit.apply();
    }

    public final void saveString(String key, String value) {

        SecureSharedPreferences.Editor edit = prefs.new Editor();
        edit.putString(key, value);
        edit.apply();
    }

    public final void saveInt(String key, Integer value) {

        SecureSharedPreferences.Editor edit = prefs.new Editor();
        edit.putInt(key, value);
        edit.apply();
    }

    public final Boolean getBoolean(String keyName) {
        return prefs.getBoolean(keyName, false);
    }

    public static RX_SharedPrefs getInstance() {
        return new RX_SharedPrefs();
    }

    public final String getString(final String key) {
        return prefs.getString(key, "");
    }

    public final int getInt(final String key) {
        return prefs.getInt(key, 0);
    }

    public final String getEarnedPoints(){
        // When EarnedPoints is unset, this falls back to the stored fakeEarningPoint value, and to
        // "0" if that is unset too.
        return prefs.getString("EarnedPoints",prefs.getString("fakeEarningPoint", "0"));
    }
}
