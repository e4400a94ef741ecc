/*
 * Single shared wrapper around the app's default SharedPreferences, created by the first
 * getInstance call. It offers typed read helpers and an int write.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    public static AppPreferences instance = null;
    public SharedPreferences preferences = null;

    public void putInt(String key, int value) {
        // commit writes synchronously on the calling thread.
        this.preferences.edit().putInt(key, value).commit();
    }

    /**
     * Public, so separate instances can be made; all of them read the same default preferences.
     */
    public AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call, the one that creates the instance, uses its Context; later calls return
     * that instance and ignore their argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context);
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return this.preferences.edit();
    }

    public String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }
}
