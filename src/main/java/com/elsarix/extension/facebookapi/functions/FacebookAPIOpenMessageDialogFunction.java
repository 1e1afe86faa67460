/*
 * Opens the message dialog for ActionScript by launching FacebookAPIMessageDialogActivity. The
 * dialog name, a parameter Bundle built from parallel key and value arrays, and a callback id go
 * in as extras. Their keys are prefixed with that activity's own extrasId. Returns true once the
 * activity is started, and null if anything throws.
 */
package com.elsarix.extension.facebookapi.functions;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.facebookapi.FacebookAPIMessageDialogActivity;
import com.elsarix.extension.facebookapi.util.FREUtils;

public class FacebookAPIOpenMessageDialogFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIOpenMessageDialogFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try
        {
            String method       = FREUtils.FREObjectToString( args[0] );

            Bundle parameters = FREUtils.FREKeyValueArraysToBundle( (FREArray)args[1],  (FREArray)args[2] );

            String callbackId = FREUtils.FREObjectToString( args[3] );

            // Only the method, params and callback extras are set; this launch carries no
            // dialogMethod or image extra.
            final Intent intent = new Intent( FacebookAPIExtension.context.getActivity().getApplicationContext(), FacebookAPIMessageDialogActivity.class );

            intent.putExtra( FacebookAPIMessageDialogActivity.extrasId + ".method", method );
            intent.putExtra( FacebookAPIMessageDialogActivity.extrasId + ".params", parameters  );
            intent.putExtra( FacebookAPIMessageDialogActivity.extrasId + ".callback", callbackId );

            // Only the launch request is reported here; the message dialog's result does not come
            // back through this return value.
            FacebookAPIExtension.context.getActivity().startActivity( intent );

            result = FREObject.newObject( true );
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

}
