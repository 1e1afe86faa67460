/*
 * Caches trackers in a map keyed by tracking id, so every caller that asks for one id shares a
 * single TrackerController and its settings.
 */
package com.elsarix.extension.googleanalytics.controller;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * One tracker for each tracking id, made on first use and kept.
 */
public class GoogleAnalyticsController
{

	private GoogleAnalytics _analytics;
	private Map<String, TrackerController> _trackers = new HashMap<String, TrackerController>();


	public GoogleAnalyticsController( Context context )
	{
		// getInstance gives the Analytics instance for the context, from which each tracker is
		// made.
		_analytics = GoogleAnalytics.getInstance( context );
	}


	public TrackerController getTracker( String trackingID )
	{
		// A cache miss creates the tracker and stores it, so a second call with the same id
		// returns the first object.
		TrackerController tracker = _trackers.get( trackingID );
		if (tracker == null)
		{
			tracker = new TrackerController( _analytics, trackingID );
			_trackers.put( trackingID, tracker );
		}
		return tracker;
	}

}
