/*
 * Static helpers for showing a blocking progress dialog and checking network connectivity, with
 * debug logging under one tag.
 */
package com.fenrario.insecticides.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

public class Common {

    /**
     * The passed-in dialog is ignored and replaced by a new one, so callers must keep the returned
     * instance to dismiss it later.
     */
    public static ProgressDialog ShowDialog(ProgressDialog mDialog, Activity context, String title, String message) {

        mDialog = new ProgressDialog(context);

        mDialog.setCancelable(false);
        mDialog.setTitle(title);
        mDialog.setMessage(message);
        mDialog.show();

        return mDialog;
    }

    /**
     * Return true if the active network connection is available and connected
     */
    public static boolean CheckNetworkConnection(Context mContext) {
        boolean result = false;
        ConnectivityManager connectivityMgr = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityMgr != null) {
            log("Checking availability of net");
            // The network counts as usable only when an active network exists and is both
            // available and connected; otherwise the result stays false.
            if (connectivityMgr.getActiveNetworkInfo() != null
                    && connectivityMgr.getActiveNetworkInfo().isAvailable()
                    && connectivityMgr.getActiveNetworkInfo().isConnected()) {
                log("network is available");
                result = true;
            } else {
                log("network is not available");
            }
        } else {
            log("Connectivity service mangr is null");
        }
        return result;

    }

    /**
     * Every log line goes out at debug level with the "Common- " prefix so these messages can be
     * filtered together.
     */
    private static void log(String s) {
        Log.d("insecticides", "Common- " + s);
    }
}
