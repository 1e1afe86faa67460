/*
 * Drives makePurchase through the in-app billing extension and checks the first status event it
 * sends. With no purchase set on the helper, the purchase is expected to fail as a user cancel
 * with code 1. A purchase set through IabHelper.setNextPurchase is expected to come back in a
 * "purchases:updated" event that lists it with code 0. No flag is set on the context before these
 * calls, and makePurchase returns "true" in both cases.
 */
package com.elsarix.extension.inappbilling;

import com.adobe.fre.FREContext;
import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingExtensionTest {

    private FREContext context;

    @Before
    public void setUp() {
        context = start(new InAppBillingExtension());
    }

    @Test
    public void anUnpaidPurchaseFails() throws Exception {
        assertEquals("true", call(context, "makePurchase", "[\"coins_100\"]"));
        assertArrayEquals(new String[] { "purchase:failed", "{\"code\":1,\"message\":\"User canceled\"}" }, context.getStatusEvents().get(0));
    }

    @Test
    public void aPurchaseUpdatesThePurchases() throws Exception {
        // The Purchase arguments map in order to orderId, productId, purchaseTime, purchaseState
        // and token in the expected JSON.
        IabHelper.setNextPurchase(new Purchase("GPA.1", "coins_100", 1700000000000L, 0, "tok"));
        assertEquals("true", call(context, "makePurchase", "[\"coins_100\"]"));
        assertArrayEquals(new String[] { "purchases:updated", "{\"purchases\":[{\"productId\":\"coins_100\",\"orderId\":\"GPA.1\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"token\":\"tok\"}],\"code\":0,\"message\":\"Success\"}" }, context.getStatusEvents().get(0));
    }
}
