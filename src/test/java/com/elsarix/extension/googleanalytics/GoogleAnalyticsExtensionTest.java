/*
 * Checks that setViewportSize stores the viewport under the "&vp" key of the analytics tracker for
 * the given tracking id, and does so only once the context's v flag is set. viewport() reads that
 * key straight from the tracker's map.
 */
package com.elsarix.extension.googleanalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsExtensionTest
{
	private GoogleAnalyticsContext context;

	@Before
	public void setUp()
	{
		context = (GoogleAnalyticsContext) start( new GoogleAnalyticsExtension() );
	}

	private String viewport( String trackingID )
	{
		return context.controller().getTracker( trackingID ).tracker.get( "&vp" );
	}

	@Test
	public void setsTheViewportOnThatIdsTracker() throws Exception
	{
		context.v = true;
		assertEquals( "true", call( context, "setViewportSize", "[\"UA-1\", \"320x480\"]" ) );
		assertEquals( "true", call( context, "setViewportSize", "[\"UA-2\", \"1024x768\"]" ) );
		assertEquals( "320x480", viewport( "UA-1" ) );
		assertEquals( "1024x768", viewport( "UA-2" ) );
		// The tracker for an id also holds that id under "&tid", which keeps the two trackers'
		// viewports apart.
		assertEquals( "UA-2", context.controller().getTracker( "UA-2" ).tracker.get( "&tid" ) );
	}

	@Test
	public void setsNothingWithoutTheKey() throws Exception
	{
		// The v flag is left unset here, so the call is expected to return "false" and leave no
		// viewport on the tracker.
		assertEquals( "false", call( context, "setViewportSize", "[\"UA-1\", \"320x480\"]" ) );
		assertNull( viewport( "UA-1" ) );
	}
}
