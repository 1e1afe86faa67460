/*
 * Extension context for in-app billing that exposes a single makePurchase function. Each call logs
 * the product id, creates an IabHelper for the activity on the first call and reuses it
 * afterwards, then launches the purchase flow with the fixed request code and a new
 * PurchaseListener bound to this context. Failures are handled and turned into a false result
 * rather than thrown.
 */
package com.elsarix.extension.inappbilling;

import com.adobe.fre.FREFunction;
import com.android.vending.billing.util.IabHelper;
import com.elsarix.core.ExtensionContext;
import com.elsarix.extension.inappbilling.controller.listeners.PurchaseListener;
import com.elsarix.extension.inappbilling.functions.MakePurchaseFunction;
import com.elsarix.extension.inappbilling.util.FREUtils;

import java.util.HashMap;
import java.util.Map;

public class InAppBillingContext extends ExtensionContext {

    public static final String TAG = InAppBillingContext.class.getSimpleName();

    /**
     * Passed to launchPurchaseFlow so that the purchase activity's result can be matched to this
     * flow.
     */
    public static final int RC_PURCHASE = 98560041;

    private IabHelper _helper = null;

    /**
     * Starts the purchase flow for the activity; the listener reports its outcome as events.
     * False when it could not start.
     */
    public boolean makePurchase(String productId) {
        FREUtils.log(TAG, "makePurchase( %s )", productId);
        try {
            // The helper is created once, on the first purchase, and the same helper serves every
            // later purchase.
            if (_helper == null) {
                _helper = new IabHelper(getActivity());
            }
            // Each purchase gets its own listener, which holds this context for reporting.
            _helper.launchPurchaseFlow(getActivity(), productId, RC_PURCHASE, new PurchaseListener(this));
            return true;
        } catch (Exception e) {
            FREUtils.handleException(e);
            return false;
        }
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("makePurchase", new MakePurchaseFunction());
        return functionMap;
    }
}
