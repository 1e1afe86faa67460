/*
 * Robolectric tests for the Facebook extension, driven through AirHost, with a context whose event
 * logger records each logging call. Each test starts with no current access token, so session and
 * graph results depend only on tokens the test sets. The dialog tests call a function, launch the
 * activity it started, then read both the last status event and the content the dialog last
 * showed.
 */
package com.elsarix.extension.facebookapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;
import com.facebook.AccessToken;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.describe;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static air.com.lannora.laligapuzzlequest.AirHost.toFRE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookAPIExtensionTest
{
	private FacebookAPIContext context;

	@Before
	public void setUp()
	{
		// The current access token is static, so clearing it here stops one test's token from
		// reaching the next.
		AccessToken.setCurrentAccessToken( null );
		context = (FacebookAPIContext) start( new FacebookAPIExtension() );
	}

	/**
	 * A status event as JSON: its data string parsed as an object, with the event code added as
	 * "type".
	 */
	private JSONObject event( int index ) throws Exception
	{
		String[] event = context.getStatusEvents().get( index );
		return new JSONObject( event[1] ).put( "type", event[0] );
	}

	@Test
	public void initialisesWithoutADeferredAppLink() throws Exception
	{
		// With no deferred app link, initialise sends no event and logs nothing.
		assertEquals( "true", call( context, "initialise", "[\"123\"]" ) );
		assertEquals( 0, context.getStatusEvents().size() );
		assertEquals( 0, context.getEventLogger().getLogged().size() );
	}

	@Test
	public void aSessionIsOpenWithAToken() throws Exception
	{
		assertEquals( "false", call( context, "isSessionOpen", "[]" ) );
		AccessToken.setCurrentAccessToken( new AccessToken( "token", "123", "user" ) );
		assertEquals( "true", call( context, "isSessionOpen", "[]" ) );
	}

	@Test
	public void reportsTheOpenedUrlAndItsAppRequests() throws Exception
	{
		// request_ids as the first query parameter is reported as apprequests:found with the value
		// 7,8. Then app:invoked carries the URL without its query, plus the source application.
		assertEquals( "true", call( context, "handleOpenUrl", "[\"x\", \"fb123://bridge/a?request_ids=7,8&ref=notif\", \"com.facebook.katana\"]" ) );
		assertEquals( "{\"data\":\"7,8\",\"type\":\"apprequests:found\"}", event( 0 ).toString() );
		assertEquals( "app:invoked", event( 1 ).getString( "type" ) );
		JSONObject invoked = new JSONObject( event( 1 ).getString( "data" ) );
		assertEquals( "fb123://bridge/a", invoked.getString( "targetUrl" ) );
		assertEquals( "com.facebook.katana", invoked.getString( "sourceApplication" ) );
	}

	@Test
	public void readsRequestIdsOnlyAsTheFirstParameterAndKeepsAUrlWithoutQuery() throws Exception
	{
		// request_ids after another parameter is not read, so the found event carries an empty
		// string.
		call( context, "handleOpenUrl", "[\"x\", \"fb123://a?ref=notif&request_ids=5\", \"s\"]" );
		assertEquals( "{\"data\":\"\",\"type\":\"apprequests:found\"}", event( 0 ).toString() );
		// A URL without a query sends only app:invoked, bringing the total to three, and keeps the
		// whole URL as the target.
		call( context, "handleOpenUrl", "[\"x\", \"fb123://b\", \"s\"]" );
		assertEquals( 3, context.getStatusEvents().size() );
		assertEquals( "fb123://b", new JSONObject( event( 2 ).getString( "data" ) ).getString( "targetUrl" ) );
	}

	@Test
	public void logsEventsAndPurchasesWithTheMatchingOverload() throws Exception
	{
		call( context, "initialise", "[\"123\"]" );
		// A value of 0 with no parameters logs only the name; 2.5 adds the value.
		call( context, "logEvent", "[\"win\", 0, [], []]" );
		call( context, "logEvent", "[\"win\", 2.5, [], []]" );
		// Parameter values arrive as ActionScript numbers, so level 3 reads back as the double
		// 3.0.
		call( context, "logEvent", "[\"win\", 0, [\"level\", \"team\"], [3, \"red\"]]" );
		// A nonzero value with parameters logs the name, the value and the bundle, four entries
		// with the method name.
		call( context, "logEvent", "[\"win\", 1, [\"level\"], [3]]" );
		assertEquals( "true", call( context, "logPurchase", "[1.5, \"EUR\", [], []]" ) );
		// An unknown currency code makes logPurchase return null and log nothing, as the total of
		// five entries shows.
		assertEquals( "null", call( context, "logPurchase", "[1.5, \"ZZZ\", [], []]" ) );

		List<List<Object>> logged = context.getEventLogger().getLogged();
		assertEquals( Arrays.asList( "logEvent", "win" ), logged.get( 0 ) );
		assertEquals( Arrays.asList( "logEvent", "win", 2.5 ), logged.get( 1 ) );
		Bundle parameters = (Bundle) logged.get( 2 ).get( 2 );
		assertEquals( 3.0, parameters.getDouble( "level" ), 0 );
		assertEquals( "red", parameters.getString( "team" ) );
		assertEquals( 4, logged.get( 3 ).size() );
		// Purchases are logged as a BigDecimal amount and a Currency.
		assertEquals( Arrays.asList( "logPurchase", new BigDecimal( 1.5 ), Currency.getInstance( "EUR" ) ), logged.get( 4 ) );
		assertEquals( 5, logged.size() );
	}

	@Test
	public void sendsGraphRequestsOnlyWithASession() throws Exception
	{
		String request = "[\"me/photos\", [\"caption\"], [\"hi\"], null, \"post\", \"cb7\"]";
		assertEquals( "true", call( context, "graphRequestWithImage", request ) );
		// Without a session the call still returns true, and the refusal arrives as an event.
		assertEquals( "No session is open. Login first to perform graph requests.", event( 0 ).getString( "errorMessage" ) );

		AccessToken.setCurrentAccessToken( new AccessToken( "token", "123", "user" ) );
		assertEquals( "true", call( context, "graphRequestWithImage", request ) );
		// With a token the request is sent; under the test it cannot connect, and the error event
		// carries callback id cb7.
		assertEquals( "{\"errorMessage\":\"Could not connect to Facebook\",\"callbackId\":\"cb7\",\"type\":\"graphrequest:error\"}", event( 1 ).toString() );
	}

	/**
	 * Calls a dialog function, optionally adding a 2 by 2 bitmap as the last argument. It launches
	 * the activity that was started and expects a dialog:cancelled event for the callback id. It
	 * returns the content the dialog last showed.
	 */
	private Object open( String name, String json, boolean image, String callbackId ) throws Exception
	{
		JSONArray array = new JSONArray( json );
		FREObject[] args = new FREObject[array.length() + (image ? 1 : 0)];
		for (int i = 0; i < array.length(); i++) args[i] = toFRE( array.get( i ) );
		// The bytes are the fill colour in ARGB order; with transparency off, the pixel reads back
		// as 0xff123456.
		if (image) args[array.length()] = FREBitmapData.newBitmapData( 2, 2, false, new Byte[] { 0, 0x12, 0x34, 0x56 } );
		assertEquals( "true", describe( context.getFunctions().get( name ).call( context, args ) ) );

		Intent intent = shadowOf( context.getActivity() ).getNextStartedActivity();
		Class<? extends Activity> activity = Class.forName( intent.getComponent().getClassName() ).asSubclass( Activity.class );
		// The launched activity is already finishing after setup, and its outcome is then read
		// from the newest event.
		assertTrue( Robolectric.buildActivity( activity, intent ).setup().get().isFinishing() );
		JSONObject outcome = event( context.getStatusEvents().size() - 1 );
		assertEquals( "{\"callbackId\":\"" + callbackId + "\",\"type\":\"dialog:cancelled\"}", outcome.toString() );
		return FacebookDialogBase.getLastShown();
	}

	@Test
	public void opensEachDialogAndReportsItsOutcome() throws Exception
	{
		// For a game request, the message and title come from the paired name and value arrays.
		GameRequestContent request = (GameRequestContent) open( "openDialog", "[\"apprequests\", [\"message\", \"title\"], [\"Play!\", \"Hi\"], \"cb1\", \"web\"]", false, "cb1" );
		assertEquals( Arrays.asList( "Play!", "Hi" ), Arrays.asList( request.getMessage(), request.getTitle() ) );

		// A graph story with a link becomes link-share content.
		ShareLinkContent link = (ShareLinkContent) open( "openGraphStoryDialog", "[[\"link\"], [\"http://a.b/c\"], \"cb2\"]", false, "cb2" );
		assertEquals( Uri.parse( "http://a.b/c" ), link.getContentUrl() );

		// Both image variants share their bitmap as photo content, and pixel (1,1) shows the fill
		// colour.
		for (String[] withImage : new String[][] { { "openDialogWithImage", "[\"feed\", [], [], \"cb3\", \"native\"]", "cb3" }, { "openGraphStoryDialogWithImage", "[[], [], \"cb4\"]", "cb4" } })
		{
			Bitmap bitmap = ((SharePhotoContent) open( withImage[0], withImage[1], true, withImage[2] )).getPhotos().get( 0 ).getBitmap();
			assertEquals( 0xff123456, bitmap.getPixel( 1, 1 ) );
		}

		// The message dialog also shares a link.
		link = (ShareLinkContent) open( "openMessageDialog", "[\"send\", [\"link\"], [\"http://m.n\"], \"cb5\"]", false, "cb5" );
		assertEquals( Uri.parse( "http://m.n" ), link.getContentUrl() );
	}

	@Test
	public void hasNoMessengerAndNoGraphStoryRequest() throws Exception
	{
		// Message dialogs report unsupported, and openGraphStoryWithAPI returns null.
		assertEquals( "false", call( context, "isMessageDialogSupported", "[]" ) );
		assertEquals( "null", call( context, "openGraphStoryWithAPI", "[]" ) );
	}
}
