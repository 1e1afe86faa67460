/*
 * Initialises the Facebook SDK for an ActionScript call and prepares the shared extension context,
 * then asks the SDK for deferred app link data. The SDK is initialised with the application
 * context before the context's initialise runs, and the deferred-link fetch is started last. Its
 * handler later dispatches an app-link event with a one-field JSON string, but only when data was
 * found. Returns true once these steps are issued, or null if any of them throws.
 */
package com.elsarix.extension.facebookapi.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.facebookapi.events.FacebookAPIEvent;
import com.elsarix.extension.facebookapi.util.FREUtils;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;

public class FacebookAPIInitialiseFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIInitialiseFunction.class.getSimpleName();


    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        Log.d(TAG,"Called initialise");
        FREObject result = null;
        try
        {
            // The app ID is only logged here; sdkInitialize receives just the application context.
            String appId = FREUtils.FREObjectToString( args[0] );
            Log.d(TAG,"Initialising Facebook with app ID: "+appId);

            //Initialise the Facebook SDK
            FacebookSdk.sdkInitialize(FacebookAPIExtension.context.getActivity().getApplicationContext());

            //Initialise the context
            FacebookAPIExtension.context.initialise();

            //Check for deferred app link data and pass it on to the AS layer
            AppLinkData.fetchDeferredAppLinkData( FacebookAPIExtension.context.getActivity().getApplicationContext(),
                    new AppLinkData.CompletionHandler()
                    {
                        @Override
                        public void onDeferredAppLinkDataFetched( AppLinkData appLinkData )
                        {
                            // Null means no deferred link was found, and nothing is dispatched.
                            if (appLinkData != null)
                            {
                                Log.d(TAG,"Found deferred app link data: " + appLinkData.getTargetUri() );
                                String eventData = "{ \"url\": \"" + appLinkData.getTargetUri() +"\" }";
                                FacebookAPIExtension.context.dispatchEvent( FacebookAPIEvent.APP_LINK_DATA, eventData );
                            }
                        }

                    }
            );

            result = FREObject.newObject( true );
        }
        catch (Exception e)
        {
            Log.d(TAG,"ERROR in initialise method");
        }
        // Null tells the caller that initialisation failed; the catch only logs a fixed message
        // and does not print the exception.
        return result;
    }

}
