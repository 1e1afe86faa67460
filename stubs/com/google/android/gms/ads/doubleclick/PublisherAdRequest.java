// Stand-in for the Google Mobile Ads SDK (an ad service; no Google Play services artifact is served
// here): plain behaviour, called members only.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class PublisherAdRequest extends AdRequest
{
	private PublisherAdRequest( List<String> testDevices )
	{
		super( testDevices );
	}

	public static class Builder extends AdRequest.Builder
	{
		@Override
		public Builder addTestDevice( String deviceId )
		{
			super.addTestDevice( deviceId );
			return this;
		}

		@Override
		public PublisherAdRequest build()
		{
			return new PublisherAdRequest( _testDevices );
		}
	}
}
