package com.elsarix.extension.facebookapi;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.share.Sharer;
import com.facebook.share.widget.MessageDialog;

/**
 * Shows the Messenger message dialog for the link in the extras; everything else as
 * FacebookAPIDialogActivity.
 */
public class FacebookAPIMessageDialogActivity extends FacebookAPIDialogActivity
{
    public static final String extrasId = FacebookAPIMessageDialogActivity.class.getName();


    @Override
    protected void showDialog( String method, Bundle params, String dialogMethod, Bitmap image )
    {
        MessageDialog dialog = new MessageDialog( this );
        dialog.registerCallback( callbackManager(), this.<Sharer.Result>outcome() );
        dialog.show( shareContent( params, null ) );
    }

}
