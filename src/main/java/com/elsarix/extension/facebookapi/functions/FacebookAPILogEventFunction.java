/*
 * Logs an analytics event for ActionScript through the event logger held by the shared extension
 * context. The arguments are an event name, a value to sum, and parallel key and value arrays that
 * become a Bundle. One of four logEvent overloads is chosen by whether the value is non-zero and
 * the bundle is non-empty. Returns true after logging, null if any step throws.
 */
package com.elsarix.extension.facebookapi.functions;

import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.facebookapi.util.FREUtils;

public class FacebookAPILogEventFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPILogEventFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FacebookAPIContext ctx = FacebookAPIExtension.context;
        try
        {
            String event = args[0].getAsString();
            double valueToSum = args[1].getAsDouble();

            Bundle parameters = FREUtils.FREKeyValueArraysToBundleOfStringOrDouble( (FREArray)args[2],  (FREArray)args[3] );

            // Zero counts as no value: logging 0 with parameters uses logEvent(event, parameters),
            // so no sum is attached.
            boolean valid_valueToSum = valueToSum != 0;
            boolean valid_parameters = parameters.size() != 0;

            // Example: valueToSum 4.99 with an empty bundle takes the second branch,
            // logEvent(event, 4.99).
            if( valid_parameters && valid_valueToSum )
                ctx.getEventLogger().logEvent( event, valueToSum, parameters );
            else if( !valid_parameters && valid_valueToSum )
                ctx.getEventLogger().logEvent( event, valueToSum );
            else if( !valid_valueToSum && valid_parameters )
                ctx.getEventLogger().logEvent( event, parameters );
            else
                ctx.getEventLogger().logEvent( event );

            return FREObject.newObject( true );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

}
