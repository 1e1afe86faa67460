/*
 * Holds a callback id and forwards results for it; call returns null for any arguments without
 * reading them.
 */
package com.elsarix.extension.facebookapi.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;

public class FacebookAPIOpenGraphStoryWithAPIFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPIOpenGraphStoryWithAPIFunction.class.getSimpleName();

    protected String _currentCallback = "";

    /**
     * Passes result, data and error message to the shared context with _currentCallback, which is
     * an empty string until something assigns it.
     */
    public final void dispatchResult( String result, String data, String errorMessage )
    {
        FacebookAPIExtension.context.dispatchEvent( result, data, errorMessage, _currentCallback );
    }


    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        return null;
    }



}
