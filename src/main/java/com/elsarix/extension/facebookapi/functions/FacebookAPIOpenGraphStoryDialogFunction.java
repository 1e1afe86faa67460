/*
 * Opens an Open Graph story dialog for ActionScript by launching FacebookAPIDialogActivity. The
 * story parameters, built from parallel key and value arrays, and a callback id go in as extras.
 * The method extra is fixed to "opengraph" instead of coming from ActionScript, and no
 * dialogMethod extra is added. Returns true once the launch is requested, null on any exception.
 */
package com.elsarix.extension.facebookapi.functions;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIDialogActivity;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.facebookapi.util.FREUtils;

public class FacebookAPIOpenGraphStoryDialogFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIOpenGraphStoryDialogFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try
        {
            // There is no method-name argument, so positions start at zero: keys, values, then
            // callback id.
            Bundle parameters = FREUtils.FREKeyValueArraysToBundle( (FREArray)args[0],  (FREArray)args[1] );
            String callbackId = FREUtils.FREObjectToString( args[2] );

            final Intent intent = new Intent( FacebookAPIExtension.context.getActivity().getApplicationContext(), FacebookAPIDialogActivity.class );
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".params", parameters);
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".callback", callbackId);
            // Same extras key as other dialog launches, so the activity tells this case apart only
            // by the "opengraph" value.
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".method", "opengraph");

            FacebookAPIExtension.context.getActivity().startActivity( intent );

            result = FREObject.newObject( true );
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;

    }

}
