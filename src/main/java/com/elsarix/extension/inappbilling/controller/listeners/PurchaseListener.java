/*
 * Receives the outcome of a billing purchase flow, logs it, and forwards it to the extension
 * context as an event. A response code of BILLING_RESPONSE_RESULT_OK dispatches
 * "purchases:updated", and every other code dispatches "purchase:failed". Both payloads are built
 * from the purchase, the response code and the message.
 */
package com.elsarix.extension.inappbilling.controller.listeners;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.inappbilling.events.PurchaseEvent;
import com.elsarix.extension.inappbilling.util.FREUtils;

public class PurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {

    private static String TAG = PurchaseListener.class.getSimpleName();
    private IExtensionContext _extContext = null;

    /**
     * The context given here receives every event this listener dispatches.
     */
    public PurchaseListener(IExtensionContext extensionContext) {
        this._extContext = extensionContext;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

        // The purchase is checked for null before toString is called, so a null purchase is logged
        // as the text "null".
        FREUtils.log(TAG, "onIabPurchaseFinished( [%d]:%s, %s )", result.getResponse(), result.getMessage(), purchase == null ? "null" : purchase.toString());

        switch (result.getResponse())
        {
            // Only this exact code counts as success.
            case IabHelper.BILLING_RESPONSE_RESULT_OK:
                _extContext.dispatchEvent(
                        "purchases:updated",
                        PurchaseEvent.formatPurchasesForEvent(purchase, result.getResponse(), result.getMessage() ) );
                break;
            default:
                // Any other response code is reported as a failed purchase
                _extContext.dispatchEvent(
                        "purchase:failed",
                        PurchaseEvent.formatPurchaseForEvent(purchase, result.getResponse(), result.getMessage() ) );
                break;
        }
    }

}
