/*
 * Robolectric tests that drive the adverts extension's ActionScript functions through AirHost.call
 * and check the views, layout rules and status events that result. setUp starts a fresh context on
 * a new activity and sets its key flag v so the functions act. The last test clears the flag to
 * show that every function then returns null. Banner checks reach the advert through the content
 * view's second child, the container added beside AIR's own FrameLayout.
 */
package com.elsarix.extension.adverts;

import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdvertsExtensionTest
{
	/**
	 * Banner arguments: a position object with margins 10 and 20, size 320 by 50 and bottom/centre
	 * alignment, then an empty string as the second argument.
	 */
	private static final String BANNER = "[{\"x\":10, \"y\":20, \"width\":320, \"height\":50, \"verticalAlign\":\"bottom\", \"horizontalAlign\":\"centre\"}, \"\"]";

	private AdvertsContext context;

	@Before
	public void setUp()
	{
		context = (AdvertsContext) start( new AdvertsExtension() );
		// Without the key flag every function returns null, as doesNothingWithoutAPlatformOrTheKey
		// shows.
		context.v = true;
	}

	private ViewGroup content()
	{
		return (ViewGroup) context.getActivity().findViewById( android.R.id.content );
	}

	private String lastEvent()
	{
		// Type of the most recent status event; this fails with an index error when no event has
		// been sent.
		return context.getStatusEvents().get( context.getStatusEvents().size() - 1 )[0];
	}

	@Test
	public void tellsWhichPlatformsAreSupported() throws Exception
	{
		assertEquals( "true", call( context, "isPlatformSupported", "[\"admob\"]" ) );
		assertEquals( "true", call( context, "isPlatformSupported", "[\"doubleclick\"]" ) );
		// Of these names, only admob and doubleclick are supported; iad answers like any unknown
		// name.
		assertEquals( "false", call( context, "isPlatformSupported", "[\"iad\"]" ) );
		assertEquals( "false", call( context, "isPlatformSupported", "[\"other\"]" ) );
	}

	@Test
	public void initialisesOnePlatformOnce() throws Exception
	{
		// An unknown platform initialises nothing, so uniqueId then gives an empty string.
		call( context, "initialisePlatform", "[\"other\", \"unit\"]" );
		assertEquals( "\"\"", call( context, "uniqueId", "[\"advertising\"]" ) );
		// Once doubleclick is initialised, the later admob call is not applied, which shows in
		// interstitials being unsupported, though admob alone supports them.
		call( context, "initialisePlatform", "[\"doubleclick\", \"unit\"]" );
		call( context, "initialisePlatform", "[\"admob\", \"unit\"]" );
		assertEquals( "false", call( context, "interstitials_isSupported", "[]" ) );
	}

	@Test
	public void showsHidesAndRefreshesTheBanner() throws Exception
	{
		call( context, "initialisePlatform", "[\"admob\", \"unit\"]" );
		call( context, "setTestDetails", "[\"device-1\"]" );
		call( context, "showAdvert", BANNER );

		// Child 1 of the content view is the extension's container, and its first child is the
		// AdView.
		AdView banner = (AdView) ((ViewGroup) content().getChildAt( 1 )).getChildAt( 0 );
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		// Alignment becomes RelativeLayout rules: bottom gives ALIGN_PARENT_BOTTOM, centre gives
		// CENTER_HORIZONTAL, and ALIGN_PARENT_TOP stays unset.
		assertEquals( RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] );
		assertEquals( RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL] );
		assertEquals( 0, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP] );
		// x and y become the left and top margins.
		assertEquals( Arrays.asList( 10, 20 ), Arrays.asList( params.leftMargin, params.topMargin ) );
		// The devices from setTestDetails come after the emulator entry.
		assertEquals( Arrays.asList( "emulator", "device-1" ), banner.getAdRequest().getTestDevices() );
		// The load has already finished here because call runs the main looper through settle.
		assertEquals( "advert:received", lastEvent() );

		call( context, "refreshAdvert", "[]" );
		// Refreshing adds one event to the one from the first load, two in all.
		assertEquals( 2, context.getStatusEvents().size() );

		call( context, "hideAdvert", "[]" );
		// Hiding both marks the banner GONE and removes it from the container.
		assertEquals( View.GONE, banner.getVisibility() );
		assertEquals( 0, ((ViewGroup) content().getChildAt( 1 )).getChildCount() );
	}

	@Test
	public void keepsOneDoubleClickBannerAcrossHideAndShow() throws Exception
	{
		call( context, "initialisePlatform", "[\"doubleclick\", \"unit\"]" );
		call( context, "showAdvert", BANNER );
		call( context, "hideAdvert", "[]" );
		call( context, "showAdvert", BANNER );
		// Showing again after a hide reuses one view, so the container never holds two banners.
		assertEquals( 1, ((ViewGroup) content().getChildAt( 1 )).getChildCount() );
	}

	@Test
	public void givesTheAdvertisingIdOrTheAndroidId() throws Exception
	{
		// A fixed ANDROID_ID gives the device case a known value.
		Settings.Secure.putString( context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID, "android-1" );
		call( context, "initialisePlatform", "[\"admob\", \"unit\"]" );
		// "advertising" returns the Advertising ID client's id, while "device" returns
		// Settings.Secure.ANDROID_ID.
		assertEquals( "\"" + AdvertisingIdClient.getAdvertisingIdInfo( null ).getId() + "\"", call( context, "uniqueId", "[\"advertising\"]" ) );
		assertEquals( "\"android-1\"", call( context, "uniqueId", "[\"device\"]" ) );
	}

	@Test
	public void loadsShowsAndClearsTheInterstitial() throws Exception
	{
		call( context, "initialisePlatform", "[\"admob\", \"unit\"]" );
		assertEquals( "true", call( context, "interstitials_isSupported", "[]" ) );
		assertEquals( "false", call( context, "interstitials_isReady", "[]" ) );
		// load returns nothing itself; readiness and the loaded event come during settle.
		assertEquals( "null", call( context, "interstitials_load", "[\"ca-app-pub-1/333\"]" ) );
		assertEquals( "true", call( context, "interstitials_isReady", "[]" ) );
		assertEquals( "interstitial:loaded", lastEvent() );

		// show returns true and, under the test, the interstitial is dismissed straight away,
		// leaving none ready.
		assertEquals( "true", call( context, "interstitials_show", "[]" ) );
		assertEquals( "interstitial:dismissed", lastEvent() );
		assertEquals( "false", call( context, "interstitials_isReady", "[]" ) );
	}

	@Test
	public void doesNothingWithoutAPlatformOrTheKey() throws Exception
	{
		// With no platform initialised, showAdvert adds no container and interstitials stay
		// unready.
		call( context, "showAdvert", BANNER );
		assertEquals( "false", call( context, "interstitials_isReady", "[]" ) );
		assertEquals( 1, content().getChildCount() );

		context.v = false;
		// Every registered function, given the same arguments, returns null and sends no event
		// once v is false.
		for (String name : context.getFunctions().keySet())
			assertEquals( "null", call( context, name, "[\"admob\", \"unit\"]" ) );
		assertEquals( 0, context.getStatusEvents().size() );
	}

	@Test
	public void mapsAlignmentNamesToTheBannersNumbers()
	{
		// Expected numbers per name pair: vertically top is 1, bottom 2 and middle 5; horizontally
		// left is 3, right 4 and centre 5. Names outside these, such as center, or middle used
		// horizontally, give 0.
		int[][] expected = { { 1, 3 }, { 2, 4 }, { 5, 5 }, { 0, 0 } };
		String[][] names = { { "top", "left" }, { "bottom", "right" }, { "middle", "centre" }, { "center", "middle" } };
		for (int i = 0; i < names.length; i++)
		{
			// The rect's left and top become x and y; its other bounds are not checked.
			AdvertPosition position = new AdvertPosition( new Rect( 7, 8, 100, 50 ), names[i][0], names[i][1] );
			assertEquals( Arrays.asList( 7, 8, expected[i][0], expected[i][1] ),
					Arrays.asList( position.x, position.y, position.verticalAlign, position.horizontalAlign ) );
		}
	}
}
