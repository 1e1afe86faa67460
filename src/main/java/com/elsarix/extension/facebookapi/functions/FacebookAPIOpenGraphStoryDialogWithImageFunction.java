/*
 * Launches FacebookAPIDialogActivity for an Open Graph story with an image. The extras are story
 * parameters from parallel key and value arrays, a callback id, and a Bitmap converted from
 * ActionScript BitmapData. The method extra is fixed to "opengraph". Arguments arrive as keys,
 * values, callback id, bitmap. Returns true once the activity is started, null if a conversion or
 * the launch throws.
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

public class FacebookAPIOpenGraphStoryDialogWithImageFunction implements FREFunction {

    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIOpenGraphStoryDialogWithImageFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try
        {
            Bundle parameters = FREUtils.FREKeyValueArraysToBundle( (FREArray)args[0],  (FREArray)args[1] );

            String callbackId = FREUtils.FREObjectToString( args[2] );
            // Converted before the Intent is built, so a conversion failure stops the call before
            // any activity starts.
            Bitmap imageData = FREUtils.FREBitmapDataObjectToBitmap( args[3] );

            final Intent intent = new Intent( FacebookAPIExtension.context.getActivity().getApplicationContext(), FacebookAPIDialogActivity.class );

            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".params", parameters);
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".callback", callbackId);
            intent.putExtra(FacebookAPIDialogActivity.extrasId + ".imageData", imageData);
            // The method is fixed rather than passed from ActionScript, and no dialogMethod extra
            // is set for this launch.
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
