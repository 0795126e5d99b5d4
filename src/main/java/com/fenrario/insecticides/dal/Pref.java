package com.fenrario.insecticides.dal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences; keys are used exactly as the callers write them.
 */
public class Pref {

    private static final String PREF_NAME = "insecticides";

    private static SharedPreferences get(Context ctx) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored string, or null when the key is unset.
     */
    public static String Read(Context ctx, String key) {
        return get(ctx).getString(key, null);
    }

    public static void Write(Context ctx, String key, String value) {
        get(ctx).edit().putString(key, value).commit();
    }

    public static void WriteInt(Context ctx, String key, int value) {
        get(ctx).edit().putInt(key, value).commit();
    }

    public static void WriteBoolean(Context ctx, String key, boolean value) {
        get(ctx).edit().putBoolean(key, value).commit();
    }
}
