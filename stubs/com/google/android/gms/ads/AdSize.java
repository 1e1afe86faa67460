// Stand-in for the Google Mobile Ads SDK (an ad service; no Google Play services artifact is served
// here): plain behaviour, called members only.
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize SMART_BANNER = new AdSize();
}
