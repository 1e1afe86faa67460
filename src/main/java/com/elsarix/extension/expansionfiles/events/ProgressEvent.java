/*
 * Serialises a DownloadProgressInfo snapshot into a JSON string for the progress event. It carries
 * readable text built by the downloader's Helpers class alongside the raw numeric fields.
 */
package com.elsarix.extension.expansionfiles.events;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.Helpers;

import org.json.JSONObject;

public class ProgressEvent {

    public static final String PROGRESS = "expansionfiles:progress";

    public static String formatForEvent(DownloadProgressInfo progress) {
        String out = "";
        try {
            JSONObject jsonObj = new JSONObject();
            // The three readable strings come first; the same progress, total, time and speed
            // values are then added again as raw numbers under their own keys.
            jsonObj.put("overallProgressString", Helpers.getDownloadProgressString(progress.mOverallProgress, progress.mOverallTotal));
            jsonObj.put("timeRemainingString", Helpers.getTimeRemaining(progress.mTimeRemaining));
            jsonObj.put("currentSpeedString", Helpers.getSpeedString(progress.mCurrentSpeed));

            jsonObj.put("overallProgress", progress.mOverallProgress);
            jsonObj.put("overallTotal", progress.mOverallTotal);
            jsonObj.put("timeRemaining", progress.mTimeRemaining);
            jsonObj.put("currentSpeed", progress.mCurrentSpeed);
            out = jsonObj.toString();
        } catch (Exception e) {
        }
        // If building the JSON throws, the exception is dropped without being logged or reported,
        // and the caller gets an empty string.
        return out;
    }
}
