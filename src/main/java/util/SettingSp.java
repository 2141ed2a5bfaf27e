/*
 * A singleton that reads string and boolean settings. Each read fetches the preferences through
 * AptApplication.getInstance() again, so that call must return the application whenever a value is
 * read.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.AW.FillBlock.AptApplication;

/**
 * The app's settings, kept in the SharedPreferences file "setting".
 */
public class SettingSp {
    private static final SettingSp instance = new SettingSp();

    public static SettingSp getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return AptApplication.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
