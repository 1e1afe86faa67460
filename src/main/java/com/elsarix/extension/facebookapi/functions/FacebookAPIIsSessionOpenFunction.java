/*
 * Tells ActionScript whether a session exists by checking for a current access token. Returns true
 * when one is present and false otherwise. Returns null if creating the result throws, because
 * that exception is swallowed silently.
 */
package com.elsarix.extension.facebookapi.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.facebook.AccessToken;

public class FacebookAPIIsSessionOpenFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;
        try
        {
            Boolean isOpen = false;
            if (AccessToken.getCurrentAccessToken() != null)
            {
                isOpen = true;
            }
            result = FREObject.newObject( isOpen );
        }
        catch (Exception e){}
        return result;
    }

}
