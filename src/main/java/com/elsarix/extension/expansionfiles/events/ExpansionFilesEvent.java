/*
 * Defines the event names used for expansion-file notifications. It also turns an integer download
 * state into a JSON string for a state-change event.
 */
package com.elsarix.extension.expansionfiles.events;

import com.elsarix.extension.expansionfiles.util.FREUtils;

import org.json.JSONObject;

public class ExpansionFilesEvent {
    public static final String CONNECTED = "expansionfiles:connected";
    public static final String COMPLETE = "expansionfiles:complete";
    public static final String STATE_CHANGED = "expansionfiles:statechanged";

    public static String formatStateForEvent(int state) {
        String out = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("state", state);
            // The description key is always written as an empty string. If building the JSON
            // throws, FREUtils.handleException receives the exception and the method returns an
            // empty string.
            jsonObj.put("description", "");
            out = jsonObj.toString();
        } catch (Exception e) {
            FREUtils.handleException(e);
        }
        return out;
    }
}
