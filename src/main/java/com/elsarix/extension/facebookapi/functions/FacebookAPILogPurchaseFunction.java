/*
 * Logs a purchase for ActionScript through the shared context's event logger, taking an amount, a
 * currency code and parallel key and value arrays. The amount becomes a BigDecimal and the code a
 * Currency before logPurchase runs. The parameter bundle is passed only when it has entries.
 * Returns true on success and null if anything throws.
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

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookAPILogPurchaseFunction implements FREFunction
{
    public static final String TAG = FacebookAPIExtension.ID + "::" + FacebookAPILogPurchaseFunction.class.getSimpleName();

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FacebookAPIContext ctx = FacebookAPIExtension.context;
        try
        {
            double purchaseAmount = args[0].getAsDouble();
            String currency = args[1].getAsString();
            Bundle parameters = FREUtils.FREKeyValueArraysToBundleOfStringOrDouble( (FREArray)args[2],  (FREArray)args[3] );

            // new BigDecimal(double) keeps the exact binary value of the double, so 0.1 becomes
            // 0.1000000000000000055511151231257827..., not 0.1.
            BigDecimal pAmt = new BigDecimal( purchaseAmount);
            // Throws IllegalArgumentException for a code that is not a known ISO 4217 code; the
            // catch then returns null and nothing is logged.
            Currency cur = Currency.getInstance( currency );

            boolean valid_parameters = ( parameters.size() != 0 );

            if( valid_parameters )
                ctx.getEventLogger().logPurchase( pAmt, cur, parameters );
            else
                ctx.getEventLogger().logPurchase( pAmt, cur );

            return FREObject.newObject( true );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

}
