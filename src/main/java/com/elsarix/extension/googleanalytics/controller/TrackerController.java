/*
 * Wraps one Analytics Tracker made for a tracking id; the tracker field is public, so callers use
 * it directly.
 */
package com.elsarix.extension.googleanalytics.controller;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class TrackerController
{

	public Tracker tracker;


	public TrackerController( GoogleAnalytics analytics, String trackingID )
	{
		tracker = analytics.newTracker( trackingID );
	}

}
