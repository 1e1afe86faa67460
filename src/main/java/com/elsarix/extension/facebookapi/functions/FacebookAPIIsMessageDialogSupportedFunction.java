/*
 * Tells ActionScript whether the SDK's message dialog can currently show link content, returning
 * the flag as a Boolean FREObject, or null if the check or conversion throws.
 */
package com.elsarix.extension.facebookapi.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;

public class FacebookAPIIsMessageDialogSupportedFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIIsMessageDialogSupportedFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try {
            // Only ShareLinkContent is checked, so true says nothing about other content types.
            Boolean flag = MessageDialog.canShow(ShareLinkContent.class);

            result = FREObject.newObject( flag );

        } catch (Exception e){
            e.printStackTrace();
        }
        return result;

    }

}
