/*
 * Exercises the saved games part of the Google Play service through the ISavedGames interface,
 * checking event types and JSON payloads. Each case queues the snapshot result the next request
 * should yield, makes a call, then reads events with type(), which settles pending work, and with
 * payload() and save(), which read the newest event without settling. A conflict event carries an
 * id that resolveConflict later uses to pick one version, and the conflict test checks that the
 * stored conflict is dropped only after a successful resolve. A service built directly instead of
 * taken from the started context reports "[0] Not available" for every call.
 */
package com.elsarix.extension.gameservices;

import android.app.Activity;
import android.content.Intent;

import com.adobe.air.AndroidActivityWrapper;
import com.elsarix.extension.gameservices.objects.SavedGame;
import com.elsarix.extension.gameservices.services.ISavedGames;
import com.elsarix.extension.gameservices.services.googleplay.GooglePlayGameService;
import com.elsarix.extension.gameservices.services.googleplay.GooglePlaySavedGames;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.Snapshots;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static air.com.lannora.laligapuzzlequest.AirHost.settle;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SavedGamesTest
{
	private static final Status FAILED = new Status( 7, "Network error" );

	private GameServicesContext context;
	private ISavedGames savedGames;

	@Before
	public void setUp()
	{
		context = (GameServicesContext) start( new GameServicesExtension() );
		context.v = true;
		savedGames = context.getService().getSavedGames();
	}

	/**
	 * fromEnd 0 is the newest event and 1 the one before it. Only this helper settles, so it has
	 * to run before payload() or save() read the list.
	 */
	private String type( int fromEnd ) throws Exception
	{
		settle( context );
		return context.getStatusEvents().get( context.getStatusEvents().size() - 1 - fromEnd )[0];
	}

	/**
	 * Reads the newest payload without settling, so it relies on a prior type() call having
	 * flushed pending events.
	 */
	private String payload() throws Exception
	{
		return context.getStatusEvents().get( context.getStatusEvents().size() - 1 )[1];
	}

	/**
	 * Parses the newest payload as JSON and takes one entry of its "savedGames" array.
	 */
	private JSONObject save( int index ) throws Exception
	{
		return new JSONObject( payload() ).getJSONArray( "savedGames" ).getJSONObject( index );
	}

	/**
	 * Snapshot whose contents are the id's bytes, so each opened save carries data derived from
	 * its id.
	 */
	private static Snapshot snapshot( String id, long playedTime, long modified )
	{
		return new Snapshot( new SnapshotMetadata( id, "slot1", "Version " + id, playedTime, modified ), id.getBytes() );
	}

	/**
	 * Opened result for snapshot "s1" with the given status and no conflict id or conflicting
	 * snapshot.
	 */
	private static Snapshots.OpenSnapshotResult opened( int status )
	{
		return new Snapshots.OpenSnapshotResult( new Status( status ), snapshot( "s1", 10, 100 ), null, null );
	}

	/**
	 * Conflict result: version A (played 10, modified 100) is the opened one and version B (played
	 * 20, modified 200) the conflicting one; the conflict event lists them in that order.
	 */
	private static Snapshots.OpenSnapshotResult conflict( String conflictId )
	{
		return new Snapshots.OpenSnapshotResult( new Status( GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT ), snapshot( "A", 10, 100 ), conflictId, snapshot( "B", 20, 200 ) );
	}

	/**
	 * Save with a name, description, played time and three bytes of data; an empty name makes
	 * saveGame report it as invalid.
	 */
	private static SavedGame game( String name )
	{
		SavedGame game = new SavedGame();
		game.uniqueName = name;
		game.description = "Level 3";
		game.playedTime = 60000;
		game.data = new byte[] { 1, 2, 3 };
		return game;
	}

	@Test
	public void loadsTheSaves() throws Exception
	{
		PendingResult.queue( new Snapshots.LoadSnapshotsResult( new Status( 0 ), new SnapshotMetadataBuffer( Arrays.asList( snapshot( "s1", 10, 100 ).getMetadata() ) ) ) );
		savedGames.loadSavedGames( true );
		assertEquals( "savedgames:load:success", type( 0 ) );
		// Each metadata field of the loaded snapshot is expected in the payload, in this order.
		assertEquals( "{\"identifier\":\"s1\",\"uniqueName\":\"slot1\",\"description\":\"Version s1\",\"playedTime\":10,\"lastModifiedTimestamp\":100}", save( 0 ).toString() );

		PendingResult.queue( new Snapshots.LoadSnapshotsResult( FAILED, null ) );
		savedGames.loadSavedGames( false );
		assertEquals( "savedgames:load:error", type( 0 ) );
		assertEquals( "[7] Network error", payload() );
	}

	@Test
	public void createsASave() throws Exception
	{
		// With nothing queued, create is expected to succeed and echo the requested unique name.
		savedGames.createGame( "slot9" );
		assertEquals( "savedgames:create:success", type( 0 ) );
		assertEquals( "slot9", save( 0 ).getString( "uniqueName" ) );
		// A contents-unavailable status still counts as created, while creation-failed below
		// reports failed.
		PendingResult.queue( opened( GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE ) );
		savedGames.createGame( "slot1" );
		assertEquals( "savedgames:create:success", type( 0 ) );
		PendingResult.queue( opened( GamesStatusCodes.STATUS_SNAPSHOT_CREATION_FAILED ) );
		savedGames.createGame( "slot1" );
		assertEquals( "savedgames:create:failed", type( 0 ) );
		// A conflict status sends the conflict event in place of a create result.
		PendingResult.queue( conflict( "c0" ) );
		savedGames.createGame( "slot1" );
		assertEquals( "savedgames:conflict", type( 0 ) );
	}

	@Test
	public void opensASave() throws Exception
	{
		PendingResult.queue( opened( GamesStatusCodes.STATUS_OK ) );
		savedGames.openGame( game( "slot1" ) );
		assertEquals( "savedgames:open:success", type( 0 ) );
		// The data field holds the snapshot's contents in string form.
		assertEquals( "czE=", save( 0 ).getString( "data" ) );
		// Not-found maps to notfound, while contents-unavailable maps to failed on open, unlike on
		// create.
		PendingResult.queue( opened( GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND ) );
		savedGames.openGame( game( "slot1" ) );
		assertEquals( "savedgames:open:notfound", type( 0 ) );
		PendingResult.queue( opened( GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE ) );
		savedGames.openGame( game( "slot1" ) );
		assertEquals( "savedgames:open:failed", type( 0 ) );
		PendingResult.queue( conflict( "c0" ) );
		savedGames.openGame( game( "slot1" ) );
		assertEquals( "savedgames:conflict", type( 0 ) );
	}

	@Test
	public void savesInTheBackground() throws Exception
	{
		// With nothing queued, the commit is expected to succeed and echo the written description
		// and played time.
		savedGames.saveGame( game( "slot1" ) );
		assertEquals( "savedgames:save:success", type( 0 ) );
		assertEquals( "Level 3", save( 0 ).getString( "description" ) );
		assertEquals( 60000, save( 0 ).getLong( "playedTime" ) );

		PendingResult.queue( new Snapshots.CommitSnapshotResult( FAILED, null ) );
		savedGames.saveGame( game( "slot1" ) );
		assertEquals( "savedgames:save:error", type( 0 ) );
		assertEquals( "[7] Network error", payload() );

		// The event count is taken so the invalid save can be shown to send exactly one error
		// event.
		int events = context.getStatusEvents().size();
		savedGames.saveGame( game( "" ) );
		assertEquals( "savedgames:save:error", type( 0 ) );
		assertEquals( "[0] Invalid savedGame", payload() );
		assertEquals( events + 1, context.getStatusEvents().size() );
	}

	@Test
	public void deletesASave() throws Exception
	{
		PendingResult.queue( opened( GamesStatusCodes.STATUS_OK ) );
		savedGames.deleteGame( game( "slot1" ) );
		assertEquals( "savedgames:delete:success", type( 0 ) );
		// The delete payload is the identifier of the snapshot that was opened.
		assertEquals( "s1", payload() );
	}

	@Test
	public void reportsTheSelectScreen() throws Exception
	{
		// A title, two flags and a count of 5 are passed; the call is expected to return true.
		assertTrue( savedGames.displaySavedGamesUI( "Saves", true, true, 5 ) );
		AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		int code = GooglePlaySavedGames.RC_DISPLAY_SAVEDGAMES_UI;
		// An OK result carrying snapshot metadata is expected to send a select event followed by a
		// closed event.
		wrapper.onActivityResult( code, Activity.RESULT_OK, new Intent().putExtra( Snapshots.EXTRA_SNAPSHOT_METADATA, snapshot( "s1", 10, 100 ).getMetadata() ) );
		assertEquals( Arrays.asList( "savedgames:ui:select", "savedgames:ui:closed" ), Arrays.asList( type( 1 ), type( 0 ) ) );
		// An OK result with the new-save flag is expected to send a new event followed by a closed
		// event.
		wrapper.onActivityResult( code, Activity.RESULT_OK, new Intent().putExtra( Snapshots.EXTRA_SNAPSHOT_NEW, true ) );
		assertEquals( Arrays.asList( "savedgames:ui:new", "savedgames:ui:closed" ), Arrays.asList( type( 1 ), type( 0 ) ) );
		int events = context.getStatusEvents().size();
		// A cancel with no data sends only the closed event, checked by the count rising by one.
		wrapper.onActivityResult( code, Activity.RESULT_CANCELED, null );
		assertEquals( "savedgames:ui:closed", type( 0 ) );
		assertEquals( events + 1, context.getStatusEvents().size() );
	}

	@Test
	public void resolvesAConflictWithTheMatchingVersionAndForgetsItOnlyOnSuccess() throws Exception
	{
		PendingResult.queue( conflict( "c1" ) );
		savedGames.openGame( game( "slot1" ) );
		assertEquals( "savedgames:conflict", type( 0 ) );
		assertEquals( "c1", new JSONObject( payload() ).getString( "conflictId" ) );
		assertEquals( Arrays.asList( "A", "B" ), Arrays.asList( save( 0 ).getString( "identifier" ), save( 1 ).getString( "identifier" ) ) );

		// The chosen version matches A on both modified time 100 and played time 10.
		SavedGame chosen = new SavedGame();
		chosen.lastModifiedTimestamp = 100;
		chosen.playedTime = 10;
		// The first resolve fails through the queued status; the retry below still finds the
		// conflict, so a failure keeps it stored.
		PendingResult.queue( new Snapshots.OpenSnapshotResult( FAILED, null, null, null ) );
		savedGames.resolveConflict( "c1", chosen );
		assertEquals( "savedgames:conflict:resolve:error", type( 0 ) );

		// With nothing queued, the resolve succeeds and returns version A along with the same
		// conflict id.
		savedGames.resolveConflict( "c1", chosen );
		assertEquals( "savedgames:conflict:resolve:success", type( 0 ) );
		assertEquals( "A", save( 0 ).getString( "identifier" ) );
		assertEquals( "c1", new JSONObject( payload() ).getString( "conflictId" ) );

		// After a success the conflict is gone, so a third resolve reports "Conflict not found".
		savedGames.resolveConflict( "c1", chosen );
		assertEquals( "Conflict not found", payload() );

		PendingResult.queue( conflict( "c2" ) );
		savedGames.openGame( game( "slot1" ) );
		settle( context );
		// With played time 11 the chosen version no longer matches A on both fields, and the
		// resolve is expected to pick B.
		chosen.playedTime = 11;
		savedGames.resolveConflict( "c2", chosen );
		assertEquals( "savedgames:conflict:resolve:success", type( 0 ) );
		assertEquals( "B", save( 0 ).getString( "identifier" ) );
	}

	@Test
	public void everyCallFailsWhenNotSignedIn() throws Exception
	{
		// Built directly instead of through the started context, so the service is not signed in.
		ISavedGames notSignedIn = new GooglePlayGameService( context.getActivity(), context ).getSavedGames();
		notSignedIn.loadSavedGames( true );
		notSignedIn.createGame( "slot1" );
		notSignedIn.openGame( game( "slot1" ) );
		notSignedIn.saveGame( game( "slot1" ) );
		notSignedIn.deleteGame( game( "slot1" ) );
		notSignedIn.resolveConflict( "c1", game( "slot1" ) );
		settle( context );
		// One error event per call is expected, in the order the calls were made.
		String[] expected = { "load", "create", "open", "save", "delete", "conflict:resolve" };
		for (int i = 0; i < expected.length; i++)
		{
			assertEquals( "savedgames:" + expected[i] + ":error", context.getStatusEvents().get( i )[0] );
			assertEquals( "[0] Not available", context.getStatusEvents().get( i )[1] );
		}
	}
}
