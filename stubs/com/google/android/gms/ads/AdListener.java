// Stand-in for the Google Mobile Ads SDK (an ad service; no Google Play services artifact is served
// here): plain behaviour, called members only.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdClosed() { }

	public void onAdFailedToLoad( int errorCode ) { }

	public void onAdLeftApplication() { }

	public void onAdOpened() { }

	public void onAdLoaded() { }
}
