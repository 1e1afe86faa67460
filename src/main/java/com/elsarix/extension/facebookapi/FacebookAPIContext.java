/*
 * Serves as the Facebook extension's context. It returns the function table for ActionScript and
 * holds the app-events logger that initialise() creates. It sends events as status events whose
 * message is a JSON object. getEventLogger() returns null until initialise() has run. Callers use
 * the four-argument dispatchEvent to tag a result with a callback id, so each outcome can be
 * matched to its request.
 */
package com.elsarix.extension.facebookapi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIGraphRequestWithImageFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIHandleOpenUrlFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIInitialiseFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIIsMessageDialogSupportedFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIIsSessionOpenFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPILogEventFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPILogPurchaseFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIOpenDialogFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIOpenDialogWithImageFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIOpenGraphStoryDialogFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIOpenGraphStoryDialogWithImageFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIOpenGraphStoryWithAPIFunction;
import com.elsarix.extension.facebookapi.functions.FacebookAPIOpenMessageDialogFunction;
import com.facebook.appevents.AppEventsLogger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FacebookAPIContext extends FREContext
{
    /**
     * Null until initialise() runs.
     */
    private AppEventsLogger _eventLogger = null;


    /**
     * Makes the app-events logger for the activity.
     */
    public void initialise()
    {
        // Calling initialise() again replaces the logger with a new one.
        _eventLogger = AppEventsLogger.newLogger( getActivity() );
    }


    public AppEventsLogger getEventLogger()
    {
        return _eventLogger;
    }


    public void dispatchEvent( String type, String data )
    {
        // Sends the data alone, with no error text and no callback id.
        dispatchEvent( type, data, null, null );
    }


    /**
     * Sends one status event whose payload is JSON holding what was given (null values are left
     * out).
     */
    public void dispatchEvent( String type, String data, String errorMessage, String callbackId )
    {
        try
        {
            // For example, dispatchEvent(type, "42") sends {"data":"42"}, with no errorMessage or
            // callbackId keys.
            JSONObject payload = new JSONObject();
            payload.put( "data", data );
            payload.put( "errorMessage", errorMessage );
            payload.put( "callbackId", callbackId );
            dispatchStatusEventAsync( type, payload.toString() );
        }
        catch (Exception e)
        {
            // A failure is only printed and no event goes out, so the listener hears nothing about
            // it.
            e.printStackTrace();
        }
    }


    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // The keys are the names ActionScript calls; each call builds a new map and new function
        // objects.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put( "initialise", new FacebookAPIInitialiseFunction() );
        functionMap.put( "isSessionOpen", new FacebookAPIIsSessionOpenFunction() );
        functionMap.put( "handleOpenUrl", new FacebookAPIHandleOpenUrlFunction() );
        functionMap.put( "logEvent", new FacebookAPILogEventFunction() );
        functionMap.put( "logPurchase", new FacebookAPILogPurchaseFunction() );
        functionMap.put( "graphRequestWithImage", new FacebookAPIGraphRequestWithImageFunction() );
        functionMap.put( "openDialog", new FacebookAPIOpenDialogFunction() );
        functionMap.put( "openDialogWithImage", new FacebookAPIOpenDialogWithImageFunction() );
        functionMap.put( "openGraphStoryDialog", new FacebookAPIOpenGraphStoryDialogFunction() );
        functionMap.put( "openGraphStoryDialogWithImage", new FacebookAPIOpenGraphStoryDialogWithImageFunction() );
        functionMap.put( "openGraphStoryWithAPI", new FacebookAPIOpenGraphStoryWithAPIFunction() );
        functionMap.put( "openMessageDialog", new FacebookAPIOpenMessageDialogFunction() );
        functionMap.put( "isMessageDialogSupported", new FacebookAPIIsMessageDialogSupportedFunction() );
        return functionMap;
    }


    @Override
    public void dispose()
    {
    }

}
