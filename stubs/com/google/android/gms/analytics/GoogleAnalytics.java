// Stand-in for Google Analytics (an analytics service; no Google Play services artifact is served
// here): a tracker keeps the values set on it, for a test to read back.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics
{
	private static GoogleAnalytics instance = null;

	public static synchronized GoogleAnalytics getInstance( Context context )
	{
		if (instance == null) instance = new GoogleAnalytics();
		return instance;
	}

	public Tracker newTracker( String trackingId )
	{
		Tracker tracker = new Tracker();
		tracker.set( "&tid", trackingId );
		return tracker;
	}
}
