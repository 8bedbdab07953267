/*
 * Static helpers that read and write typed values in one private SharedPreferences file, opened
 * through prefs on each call so every method shares the same keys. Writes go through commit(),
 * which stores the change before the call returns.
 */
package com.zenmevan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences store: login, settings and the OSS upload configuration.
 */
public class OssConfigUtil
{
    private static final String PREFS_NAME = "config";

    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** An absent value reads as "". */
    public static String getString(Context context, String key)
    {
        return getString(context, key, "");
    }

    /**
     * defValue is returned only when the key is absent; a key stored as another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getString(Context context, String key, String defValue)
    {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value)
    {
        prefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue)
    {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void save(Context context, String key, boolean value)
    {
        prefs(context).edit().putBoolean(key, value).commit();
    }
}
