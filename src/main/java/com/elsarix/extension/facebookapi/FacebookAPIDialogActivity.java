/*
 * Runs one Facebook dialog per launch and reports its outcome to ActionScript. onCreate() reads
 * the method, parameters, dialog mode, optional image and callback id from the intent extras.
 * showDialog() then picks the dialog and registers a callback built by outcome(). The SDK returns
 * the result through onActivityResult() into the callback manager. Each outcome, whether success,
 * cancel or error, goes to done(), which dispatches the event with the callback id and finishes
 * the activity.
 */
package com.elsarix.extension.facebookapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.elsarix.extension.facebookapi.events.FacebookAPIEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

/**
 * Shows the Facebook dialog for the extras a function put (each key is the activity's extrasId
 * plus a suffix), sends its outcome tagged with the callback id, and finishes: the game-request
 * dialog for "apprequests", else the share dialog, for the image when there is one or the link.
 */
public class FacebookAPIDialogActivity extends Activity
{
    /**
     * Equals getClass().getName() only for this exact class; a subclass reads keys built from its
     * own name.
     */
    public static final String extrasId = FacebookAPIDialogActivity.class.getName();

    private CallbackManager _callbackManager;
    /**
     * Sent back unchanged with every outcome; it is null when the caller put none.
     */
    private String _callbackId;


    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // extrasId is the class name for this activity and for the message dialog one.
        String id = getClass().getName();
        // The activity must be started with extras, because every key below is read from them.
        Bundle extras = getIntent().getExtras();
        _callbackId = extras.getString( id + ".callback" );
        // Created before showDialog() so the callbacks registered there have a manager to attach
        // to.
        _callbackManager = CallbackManager.Factory.create();

        // When the image key is absent, the Bitmap is null and link content is shared instead.
        showDialog( extras.getString( id + ".method" ), extras.getBundle( id + ".params" ), extras.getString( id + ".dialogMethod" ), (Bitmap) extras.getParcelable( id + ".imageData" ) );
    }


    protected void showDialog( String method, Bundle params, String dialogMethod, Bitmap image )
    {
        // The constant comes first, so a null method falls through to the share dialog instead of
        // throwing.
        if ("apprequests".equals( method ))
        {
            GameRequestDialog dialog = new GameRequestDialog( this );
            dialog.registerCallback( _callbackManager, this.<GameRequestDialog.Result>outcome() );
            // Uses only the "message" and "title" params, so params must be present for game
            // requests.
            dialog.show( new GameRequestContent.Builder()
                    .setMessage( params.getString( "message" ) )
                    .setTitle( params.getString( "title" ) )
                    .build() );
        }
        else
        {
            ShareDialog dialog = new ShareDialog( this );
            dialog.registerCallback( _callbackManager, this.<Sharer.Result>outcome() );
            // dialogMethod names the share dialog's mode; anything else leaves it automatic.
            ShareDialog.Mode mode = ShareDialog.Mode.AUTOMATIC;
            // The match ignores case, so "native" selects Mode.NATIVE; a null or unknown
            // dialogMethod matches nothing and leaves the mode at AUTOMATIC.
            for (ShareDialog.Mode m : ShareDialog.Mode.values())
            {
                if (m.name().equalsIgnoreCase( dialogMethod )) mode = m;
            }
            dialog.show( shareContent( params, image ), mode );
        }
    }


    protected ShareContent shareContent( Bundle params, Bitmap image )
    {
        // An image takes priority over any link in params.
        if (image != null)
        {
            return new SharePhotoContent.Builder()
                    .addPhoto( new SharePhoto.Builder().setBitmap( image ).build() )
                    .build();
        }
        return new ShareLinkContent.Builder()
                .setContentUrl( Uri.parse( params.getString( "link", "" ) ) )
                .build();
    }


    protected CallbackManager callbackManager()
    {
        return _callbackManager;
    }


    /**
     * Sends the dialog's outcome, tagged with the callback id, then finishes.
     */
    protected <RESULT> FacebookCallback<RESULT> outcome()
    {
        return new FacebookCallback<RESULT>()
        {
            @Override
            public void onSuccess( RESULT result )
            {
                // One callback type serves both dialogs, so the result's class picks the id: the
                // post id for a share, the request id for a game request.
                String data = (result instanceof Sharer.Result) ? ((Sharer.Result) result).getPostId() : ((GameRequestDialog.Result) result).getRequestId();
                done( FacebookAPIEvent.DIALOG_COMPLETE, data, null );
            }

            @Override
            public void onCancel()
            {
                // A cancel carries neither data nor error text.
                done( FacebookAPIEvent.DIALOG_CANCELLED, null, null );
            }

            @Override
            public void onError( FacebookException error )
            {
                done( FacebookAPIEvent.DIALOG_ERROR, null, error.getMessage() );
            }
        };
    }


    private void done( String type, String data, String errorMessage )
    {
        // Goes through the extension's static context, so that context must be set by the time the
        // dialog finishes.
        FacebookAPIExtension.context.dispatchEvent( type, data, errorMessage, _callbackId );
        // Finishing after every outcome keeps to one dialog per activity launch.
        finish();
    }


    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // Without this forwarding the SDK never calls onSuccess, onCancel or onError, and no event
        // is sent.
        _callbackManager.onActivityResult( requestCode, resultCode, data );
    }

}
