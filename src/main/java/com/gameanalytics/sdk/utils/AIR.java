package com.gameanalytics.sdk.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import com.gameanalytics.sdk.GameAnalyticsExtensionContext;

/**
 * This clas defines some static functions, which improve the immplementation of the extension contexts in the AIR language.
 */
public class AIR {

    private static GameAnalyticsExtensionContext mContext;
    private static boolean mLogEnabled = false;
    private static final String TAG = "GameAnalytics";

    /**
     * Delegate a event to the AIR environment
     * @param type of the event
     */
    public static void dispatchEvent(final String type) {
        // An empty message is sent instead of null.
        AIR.dispatchEvent(type, "");
    }

    /**
     * Delegate a event to the AIR environment
     * @param type of the event
     * @param message extra message.
     */
    public static void dispatchEvent(final String type, final String message) {
        // setContext must run before any dispatch, or mContext is null and this throws. The event
        // is delivered asynchronously on the AIR side.
        mContext.dispatchStatusEventAsync(type, message);

    }

    /**
     * Get the extension context
     * @return
     */
    public static GameAnalyticsExtensionContext getContext() {
        return mContext;
    }

    /**
     * Logs the message.
     * @param message - the message to log
     */
    public static void log(final String message) {
        Log.i(TAG, message);
    }

    /**
     * Sets the extension context
     * @param context
     */
    public static void setContext(GameAnalyticsExtensionContext context) {
        mContext = context;
    }

    /**
     * Starts an activity
     * @param cls - the class of the activity to start.
     * @param extras - the extras which are handed over the activity
     */
    public static void startActivity(final Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mContext.getActivity().getApplicationContext(),cls);

        PackageManager packageManager = mContext.getActivity().getPackageManager();
        // resolveActivity returns null when no activity matches the intent, e.g. one not declared
        // in the manifest. Checking first avoids an exception from startActivity.
        ResolveInfo info = packageManager.resolveActivity(intent,0);

        if (info == null) {
            log("Activity " + cls.getSimpleName() +
                    " could not be started. Make sure you specified the activity in the android manifest.");
        } else {
            // Extras are optional; with null the intent is started without them.
            if (extras != null) {
                intent.putExtras(extras);
            }
            mContext.getActivity().startActivity(intent);
        }
    }
}
