package com.misarel.collabtic.objects;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.collabtic.constants.Constants;

/**
 * The app's key/value settings (login state, filters, flags) in the private MyPREFERENCES file.
 * get returns the stored value in the type of its default; a value stored in another type is
 * converted where it can be, else the default is returned.
 */
public class UniversalPreferences {
    private static UniversalPreferences sInstance;
    private static Context sContext;
    private SharedPreferences mPreferences;

    private UniversalPreferences() {
    }

    /** Called by the Application before anything reads a setting. */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        sInstance = null;
    }

    public static synchronized UniversalPreferences getInstance() {
        if (sInstance == null) {
            sInstance = new UniversalPreferences();
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        if (mPreferences == null) {
            if (sContext == null) {
                throw new IllegalStateException("UniversalPreferences.init(context) has not run");
            }
            mPreferences = sContext.getSharedPreferences(Constants.MyPREFERENCES, Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        try {
            String text = String.valueOf(value);
            Object converted;
            if (defaultValue instanceof String) {
                converted = text;
            } else if (defaultValue instanceof Integer) {
                converted = Integer.valueOf(text.trim());
            } else if (defaultValue instanceof Long) {
                converted = Long.valueOf(text.trim());
            } else if (defaultValue instanceof Float) {
                converted = Float.valueOf(text.trim());
            } else if (defaultValue instanceof Boolean) {
                converted = Boolean.valueOf(text.trim());
            } else {
                return defaultValue;
            }
            return (T) converted;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Stores a String, Boolean, Integer, Long or Float as such, anything else as its text; null removes. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
