package com.torletor.worldapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, such as "isLock", kept in one SharedPreferences file.
 */
public class PreferenceHelper {

    public final PreferenceStore preferenceStore;

    public PreferenceHelper(Context context) {
        preferenceStore = new PreferenceStore(context.getSharedPreferences("worldapp_prefs", Context.MODE_PRIVATE));
    }

    public static class PreferenceStore {
        private final SharedPreferences prefs;

        PreferenceStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /**
         * False for a key never stored.
         */
        public boolean getBoolean(String key) {
            return prefs.getBoolean(key, false);
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
