/*
 * Stand-in for SecureSharedPreferences (com.github.rtoshiro.securesharedpreferences), which can't
 * be had here, with only the members this app calls. It is a working replacement that stores in
 * the Context's SharedPreferences file "secure_prefs", without encryption.
 */
package com.github.rtoshiro.secure;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value is stored as a String and converted when read, as the library does with its
 * encrypted values, so a key saved as a String can be read as an int and the other way round.
 * A stored value that does not convert reads as the default.
 */
public class SecureSharedPreferences {

    private static final String FILE_NAME = "secure_prefs";

    private final SharedPreferences store;

    public SecureSharedPreferences(Context context) {
        store = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = store.getString(key, null);
        if ("true".equals(value)) {
            return true;
        }
        if ("false".equals(value)) {
            return false;
        }
        return defValue;
    }

    public int getInt(String key, int defValue) {
        String value = store.getString(key, null);
        if (value == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Collects changes and writes them with {@link #apply()}.
     */
    public class Editor {

        private final SharedPreferences.Editor editor;

        public Editor() {
            editor = store.edit();
        }

        /** A null value removes the key. */
        public Editor putString(String key, String value) {
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, value);
            }
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putString(key, String.valueOf(value));
            return this;
        }

        public Editor putInt(String key, int value) {
            editor.putString(key, String.valueOf(value));
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
