/*
 * Opens a Facebook dialog for ActionScript by starting FacebookAPIDialogActivity with an Intent.
 * The dialog name, a parameter Bundle built from parallel key and value arrays, the callback id
 * and the dialog method travel as extras. Their keys all share the activity's extrasId prefix, so
 * the activity has to read them under exactly these names. Returns true once the activity is
 * started, and null if a conversion or the launch throws.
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

public class FacebookAPIOpenDialogFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIOpenDialogFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;

        try
        {
            String method       = FREUtils.FREObjectToString( args[0] );

            Bundle parameters = FREUtils.FREKeyValueArraysToBundle( (FREArray)args[1],  (FREArray)args[2] );

            String callbackId = FREUtils.FREObjectToString( args[3] );
            String dialogMethod = FREUtils.FREObjectToString( args[4] );

            // The argument conversions above run first, so a bad argument returns null before any
            // Intent is built or activity launched.
            final Intent intent = new Intent( FacebookAPIExtension.context.getActivity().getApplicationContext(), FacebookAPIDialogActivity.class );

            intent.putExtra( FacebookAPIDialogActivity.extrasId + ".method", method  );
            intent.putExtra( FacebookAPIDialogActivity.extrasId + ".params", parameters  );
            intent.putExtra( FacebookAPIDialogActivity.extrasId + ".callback", callbackId );
            intent.putExtra( FacebookAPIDialogActivity.extrasId + ".dialogMethod", dialogMethod );

            // startActivity only requests the launch; the dialog's outcome does not come back
            // through this method's return value.
            FacebookAPIExtension.context.getActivity().startActivity( intent );

            result = FREObject.newObject( true );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;

    }

}
