// Stand-in for Google Play billing (a billing service that cannot be had here): it answers unpaid.
// A purchase flow ends, on the main looper, with the user having cancelled, unless a test's own
// call has set the next answer to a purchase.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private static Purchase nextPurchase = null;

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished( IabResult result, Purchase info );
	}

	public IabHelper( Context ctx ) { }

	/**
	 * Test side: the next purchase flow succeeds with this purchase.
	 */
	public static void setNextPurchase( Purchase purchase )
	{
		nextPurchase = purchase;
	}

	public void launchPurchaseFlow( Activity act, String sku, int requestCode, final OnIabPurchaseFinishedListener listener )
	{
		final Purchase purchase = nextPurchase;
		nextPurchase = null;
		new Handler( Looper.getMainLooper() ).post( () -> {
			if (purchase != null)
				listener.onIabPurchaseFinished( new IabResult( BILLING_RESPONSE_RESULT_OK, "Success" ), purchase );
			else
				listener.onIabPurchaseFinished( new IabResult( BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled" ), null );
		} );
	}
}
