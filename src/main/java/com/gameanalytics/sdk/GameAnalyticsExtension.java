/*
 * AIR entry point for the GameAnalytics bridge: createContext builds a new context and registers
 * it through AIR.setContext before returning it.
 */
package com.gameanalytics.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.gameanalytics.sdk.utils.AIR;

public class GameAnalyticsExtension implements FREExtension {

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        GameAnalyticsExtensionContext context = new GameAnalyticsExtensionContext();
        AIR.setContext(context);
        return context;
    }

    @Override
    public void dispose() {
    }
}
