// Stand-in for the Google Mobile Ads SDK (an ad service; no Google Play services artifact is served
// here): plain behaviour, called members only.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PublisherAdView extends AdView
{
	public PublisherAdView( Context context )
	{
		super( context );
	}

	public void setAdSizes( AdSize... adSizes ) { }
}
