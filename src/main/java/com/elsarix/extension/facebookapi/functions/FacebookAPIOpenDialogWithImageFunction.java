/*
 * Opens a Facebook dialog with an image for ActionScript by starting FacebookAPIDialogActivity.
 * The arguments come in a fixed order: dialog name, parallel key and value arrays, callback id,
 * dialog method and a BitmapData object. The bitmap is converted to an Android Bitmap, and all of
 * these go into the Intent as extras under the activity's extrasId prefix. Returns true once the
 * activity is started, null on any exception.
 */
package com.elsarix.extension.facebookapi.functions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIDialogActivity;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.facebookapi.util.FREUtils;

public class FacebookAPIOpenDialogWithImageFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIOpenDialogWithImageFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try {
            String method       = FREUtils.FREObjectToString( args[0] );

            Bundle parameters = FREUtils.FREKeyValueArraysToBundle( (FREArray)args[1],  (FREArray)args[2] );

            String callbackId = FREUtils.FREObjectToString( args[3] );
            String dialogMethod = FREUtils.FREObjectToString( args[4] );
            // Converted before the Intent exists, so a failed bitmap read returns null without
            // opening any activity.
            Bitmap imageData = FREUtils.FREBitmapDataObjectToBitmap( args[5] );

            final Intent intent = new Intent( FacebookAPIExtension.context.getActivity().getApplicationContext(), FacebookAPIDialogActivity.class );

            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".method", method);
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".params", parameters);
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".callback", callbackId);
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".dialogMethod", dialogMethod);
            // Bitmap is Parcelable, so the whole image is copied into the Intent's extras rather
            // than referenced.
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".imageData", imageData);

            // The launch is only requested here; any share result comes back later, not through
            // this return value.
            FacebookAPIExtension.context.getActivity().startActivity( intent );

            result = FREObject.newObject( true );
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;

    }

}
