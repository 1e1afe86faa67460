/*
 * Turns a billing Purchase into the JSON strings sent with purchase events. Both public methods
 * build the purchase object through toJSON and wrap it, with a code and a message, through format.
 * The single form puts the object under "purchase" and the list form puts a one-element array
 * under "purchases".
 */
package com.elsarix.extension.inappbilling.events;

import com.android.vending.billing.util.Purchase;
import com.elsarix.extension.inappbilling.util.FREUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseEvent {

    /**
     * {"purchase": {...}, "code": ..., "message": ...}; no purchase entry when it is null.
     */
    public static String formatPurchaseForEvent(Purchase purchase, int code, String message) {
        // org.json's put removes the key when the value is null, which is how a null purchase
        // leaves no purchase entry.
        return format("purchase", (purchase == null) ? null : toJSON(purchase), code, message);
    }

    /**
     * {"purchases": [{...}], "code": ..., "message": ...}.
     */
    public static String formatPurchasesForEvent(Purchase purchase, int code, String message) {
        return format("purchases", new JSONArray().put(toJSON(purchase)), code, message);
    }

    /**
     * If any put fails, the error goes to FREUtils.handleException and the result is the empty
     * string, so callers can receive "" instead of JSON.
     */
    private static String format(String key, Object purchases, int code, String message) {
        String out = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(key, purchases);
            jsonObj.put("code", code);
            jsonObj.put("message", message);
            out = jsonObj.toString();
        } catch (Exception e) {
            FREUtils.handleException(e);
        }
        return out;
    }

    /**
     * A failing field ends the filling early, and the fields written before it are still returned.
     */
    private static JSONObject toJSON(Purchase purchase) {
        JSONObject jsonObj = new JSONObject();
        try {
            // The SKU is published under the name productId.
            jsonObj.put("productId", purchase.getSku());
            jsonObj.put("orderId", purchase.getOrderId());
            jsonObj.put("purchaseTime", purchase.getPurchaseTime());
            jsonObj.put("purchaseState", purchase.getPurchaseState());
            jsonObj.put("token", purchase.getToken());
        } catch (Exception e) {
            FREUtils.handleException(e);
        }
        return jsonObj;
    }
}
