package com.fenrario.insecticides.util;

import android.content.Context;

import com.fenrario.insecticides.dal.Pref;
import com.fenrario.insecticides.model.FarmerData;
import com.google.gson.Gson;

/**
 * Keeps the registered farmer in the app's preferences.
 */
public class Utility {

    private static final String KEY_FARMER_DATA = "farmerData";

    public static void saveFarmerData(Context ctx, FarmerData farmerData) {
        Pref.Write(ctx, KEY_FARMER_DATA, new Gson().toJson(farmerData));
    }

    /**
     * The last saved farmer, or null before any.
     */
    public static FarmerData getFarmerData(Context ctx) {
        String json = Pref.Read(ctx, KEY_FARMER_DATA);
        return json == null ? null : new Gson().fromJson(json, FarmerData.class);
    }

    public static void saveFarmerRegisterFlag(Context ctx, String key, boolean value) {
        Pref.WriteBoolean(ctx, key, value);
    }
}
