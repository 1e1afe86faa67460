package com.gameanalytics.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The extension context that utils.AIR dispatches to and starts activities from. It has no
 * ActionScript functions of its own.
 */
public class GameAnalyticsExtensionContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        return new HashMap<String, FREFunction>();
    }

    @Override
    public void dispose() {
    }
}
