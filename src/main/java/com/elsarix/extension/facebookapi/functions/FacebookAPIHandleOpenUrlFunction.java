/*
 * Handles a launch URL passed in from ActionScript. The URL is cut at its query string, and the
 * request_ids and ref values are pulled out with a plain substring search. Events then go out on
 * the shared extension context. When ref is "notif", an app-requests event with the request ids is
 * sent first. An app-invoked event with a small JSON string of target URL and source application
 * follows on every run that does not throw.
 */
package com.elsarix.extension.facebookapi.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.facebookapi.events.FacebookAPIEvent;
import com.elsarix.extension.facebookapi.util.FREUtils;

// what happens when the app startsup from an incoming notification

public class FacebookAPIHandleOpenUrlFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIHandleOpenUrlFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try
        {
            FREUtils.FREObjectToString( args[0] );
            String url = FREUtils.FREObjectToString( args[1] );
            String sourceApplication = FREUtils.FREObjectToString( args[2] );

            Log.d(TAG,"URL: " + url );

            String targetUrl = url;
            // Strips the query string, so "abc?ref=notif&x=1" becomes "abc"; a URL without "?"
            // passes through unchanged.
            if (url.indexOf("?") != -1)
            {
                targetUrl = url.substring(0, url.indexOf("?") );
            }

            String request_ids = "?request_ids=";
            // The key includes the leading "?", so request_ids is found only when it is the first
            // query parameter.
            String request_id = findValueForKey( request_ids, url );

            String ref = "ref=";
            String refValue = findValueForKey( ref, url );

            //For app requests we'll need to send the request_id, not the ref
            if( refValue.equalsIgnoreCase("notif") )
            {
                FacebookAPIExtension.context.dispatchEvent( FacebookAPIEvent.APP_REQUESTS_FOUND, request_id, null, null );
            }

            //Pass the target url and source application to the AS layer
            String data = "{ \"targetUrl\": \"" + targetUrl + "\", \"sourceApplication\": \"" + sourceApplication + "\"} ";

            FacebookAPIExtension.context.dispatchEvent( FacebookAPIEvent.APP_INVOKED, data, null, null );

            return FREObject.newObject( true );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Takes the text after the first occurrence of key up to the next "&", or to the end of the
     * string. For example, key "ref=" in "x?a=1&ref=notif&b=2" gives "notif". Returns an empty
     * string when key does not occur.
     */
    private String findValueForKey( String key, String string )
    {
        String value = "";
        if (string.indexOf(key) != -1)
        {
            int start = string.indexOf(key) + key.length();
            int end = string.indexOf("&",start);

            if(end>-1)
                value = string.substring(start,end);
            else
                value = string.substring(start);
        }
        return value;
    }

}
