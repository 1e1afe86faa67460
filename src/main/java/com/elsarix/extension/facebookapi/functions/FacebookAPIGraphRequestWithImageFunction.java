/*
 * Sends a Graph API request that can carry an image, on behalf of an ActionScript call. The
 * arguments arrive in a fixed order: method path, parallel key and value arrays, a bitmap, the
 * HTTP method and a callback id. They are converted into a Bundle, and the PNG bytes go in under
 * the "picture" key. A FacebookAPIRequestThread is started only when a current access token
 * exists; otherwise an error event goes straight back through the shared extension context.
 */
package com.elsarix.extension.facebookapi.functions;

import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.facebookapi.FacebookAPIRequestThread;
import com.elsarix.extension.facebookapi.events.FacebookAPIEvent;
import com.elsarix.extension.facebookapi.util.FREUtils;
import com.facebook.AccessToken;

public class FacebookAPIGraphRequestWithImageFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIGraphRequestWithImageFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try
        {
            String method = FREUtils.FREObjectToString( args[0] );
            Bundle parameters = FREUtils.FREKeyValueArraysToBundle( (FREArray)args[1],  (FREArray)args[2] );
            byte[] picture = FREUtils.FREBitmapDataObjectToImageByteArray( args[3], "png", 80 );
            String httpMethod = FREUtils.FREObjectToString( args[4] );
            String callback = FREUtils.FREObjectToString( args[5] );
            // A null picture leaves the bundle without a "picture" entry, so the request goes out
            // with only the supplied parameters.
            if (picture != null) parameters.putByteArray( "picture", picture );

            // Check session is open
            if (AccessToken.getCurrentAccessToken() != null)
            {
                // The thread is started and not joined, so the Graph response arrives later rather
                // than through this method's return value.
                new FacebookAPIRequestThread( FacebookAPIExtension.context, method, parameters, httpMethod, callback, false).start();
            }
            else
            {
                FacebookAPIExtension.context.dispatchEvent( FacebookAPIEvent.GRAPH_REQUEST_ERROR, null, "No session is open. Login first to perform graph requests.", null );
            }
            // True means the request was started or the no-session error was dispatched; null
            // below means an argument conversion threw before either happened.
            return FREObject.newObject( true );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

}
