/*
 * ActionScript function that reads a product id from its first argument, asks the
 * InAppBillingContext to start that purchase and wraps the context's answer as an FREObject.
 */
package com.elsarix.extension.inappbilling.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.inappbilling.InAppBillingContext;
import com.elsarix.extension.inappbilling.util.FREUtils;

public class MakePurchaseFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Stays null when any step throws, for example a missing argument or a context of another
        // type, so ActionScript then receives null.
        FREObject result = null;
        try {
            String productId = args[0].getAsString();
            result = FREObject.newObject(((InAppBillingContext) context).makePurchase(productId));
        } catch (Exception e) {
            FREUtils.handleException(e);
        }
        return result;
    }
}
