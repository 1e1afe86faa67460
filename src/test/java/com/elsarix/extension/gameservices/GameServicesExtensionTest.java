/*
 * Drives the game services extension through its Google Play service under Robolectric and checks
 * the status events each call sends back to the AIR side. setUp starts the extension, sets the
 * context's v flag directly and takes the service, so every test except the key check runs with
 * the services unlocked. A case queues the result the next pending request should yield, makes the
 * call, then reads the newest event through last(), which settles asynchronous work first. Screens
 * are checked by taking the intent started for a result, feeding a cancelled result back through
 * the AIR activity wrapper and expecting the matching closed event.
 */
package com.elsarix.extension.gameservices;

import android.app.Activity;
import android.content.Intent;

import com.adobe.air.AndroidActivityWrapper;
import com.elsarix.extension.gameservices.services.googleplay.GooglePlayAcheivements;
import com.elsarix.extension.gameservices.services.googleplay.GooglePlayGameService;
import com.elsarix.extension.gameservices.services.googleplay.GooglePlayGameServiceUtils;
import com.elsarix.extension.gameservices.services.googleplay.GooglePlayLeaderboards;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.settle;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameServicesExtensionTest
{
	/**
	 * Failure status with code 7 and a message; errors are expected to reach the payload as the
	 * code in brackets followed by the message, "[7] Network error".
	 */
	private static final Status FAILED = new Status( 7, "Network error" );
	/**
	 * Score row shared by the score tests; its arguments reach the JSON in order as rank,
	 * displayRank, score, displayScore, playerName, scoreTag and timestamp, as SCORES shows.
	 */
	private static final LeaderboardScore SCORE = new LeaderboardScore( 1, "1st", 900, "900 pts", "Ana", "tag", 5 );
	/**
	 * Expected payload for each successful score load: the leaderboard's metadata, then its rows.
	 * scoreOrder reads "ascending" because the leaderboard these loads return uses
	 * SCORE_ORDER_SMALLER_IS_BETTER.
	 */
	private static final String SCORES = "{\"leaderboard\":{\"id\":\"lb1\",\"displayName\":\"Goals\",\"scoreOrder\":\"ascending\"},\"scores\":[{\"rank\":1,\"displayRank\":\"1st\",\"score\":900,"
			+ "\"displayScore\":\"900 pts\",\"playerName\":\"Ana\",\"scoreTag\":\"tag\",\"timestamp\":5}]}";

	private GameServicesContext context;
	private GooglePlayGameService service;

	@Before
	public void setUp()
	{
		// start returns the context the extension created; the cast relies on this extension
		// making a GameServicesContext.
		context = (GameServicesContext) start( new GameServicesExtension() );
		// Sets the flag that a passing "vdk" key check would set, so the tests reach the service
		// without a key; theServicesStayBehindTheKeyCheck shows getService is null while the flag
		// is false.
		context.v = true;
		service = context.getService();
	}

	/**
	 * Returns the newest status event as "type payload". settle runs first so events posted from
	 * callbacks are already in the list; an empty list makes the index -1 and the lookup throws.
	 */
	private String last() throws Exception
	{
		settle( context );
		String[] event = context.getStatusEvents().get( context.getStatusEvents().size() - 1 );
		return event[0] + " " + event[1];
	}

	private void closeScreen( int requestCode, String event ) throws Exception
	{
		// Robolectric returns null when no activity was started for a result, so a call that
		// opened no screen fails here on the .intent access.
		Intent screen = shadowOf( context.getActivity() ).getNextStartedActivityForResult().intent;
		assertEquals( true, screen.getAction().startsWith( "com.google.android.gms.games.VIEW_" ) );
		// Reports RESULT_CANCELED with no data for the given request code; the service is expected
		// to answer with its closed event and an empty payload, hence the trailing space in the
		// expected string.
		AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult( requestCode, Activity.RESULT_CANCELED, null );
		assertEquals( event + " ", last() );
	}

	@Test
	public void theServicesStayBehindTheKeyCheck() throws Exception
	{
		// A fresh context whose v flag is never set, unlike the one setUp prepares.
		context = (GameServicesContext) start( new GameServicesExtension() );
		assertNull( context.getService() );
		// "vdk" with an arbitrary key and a number is expected to return "false" and leave the
		// flag unset, so the service is still null afterwards.
		assertEquals( "false", call( context, "vdk", "[\"any-key\", 3]" ) );
		assertFalse( context.v );
		assertNull( context.getService() );
	}

	@Test
	public void loadsWritesAndShowsAchievements() throws Exception
	{
		// Two achievements cover both mappings: an unlocked standard one with zero steps, and a
		// hidden incremental one at 3 of 10 steps, which becomes "incremental":true with
		// currentSteps 3 and totalSteps 10.
		PendingResult.queue( new Achievements.LoadAchievementsResult( new Status( 0 ), new AchievementBuffer( Arrays.asList(
				new Achievement( "a1", "First goal", "Score once", Achievement.STATE_UNLOCKED, Achievement.TYPE_STANDARD, 0, 0 ),
				new Achievement( "a2", "Ten goals", "Score ten", Achievement.STATE_HIDDEN, Achievement.TYPE_INCREMENTAL, 3, 10 ) ) ) ) );
		service.getAchievements().loadAchievements( true );
		assertEquals( "achievements:loaded {\"achievements\":[{\"id\":\"a1\",\"name\":\"First goal\",\"description\":\"Score once\",\"state\":\"unlocked\",\"incremental\":false,\"currentSteps\":0,\"totalSteps\":0},"
				+ "{\"id\":\"a2\",\"name\":\"Ten goals\",\"description\":\"Score ten\",\"state\":\"hidden\",\"incremental\":true,\"currentSteps\":3,\"totalSteps\":10}]}", last() );

		// A failed status with an empty buffer; only the status is expected to reach the error
		// event.
		PendingResult.queue( new Achievements.LoadAchievementsResult( FAILED, new AchievementBuffer( Collections.<Achievement>emptyList() ) ) );
		service.getAchievements().loadAchievements( false );
		assertEquals( "achievements:error [7] Network error", last() );

		// The written-calls list is shared across the run, so its size is taken first and only the
		// four new entries are compared, in call order.
		int written = Games.Achievements.getWritten().size();
		service.getAchievements().achievementReveal( "a2" );
		service.getAchievements().achievementUnlock( "a1" );
		service.getAchievements().achievementStepsSet( "a2", 5 );
		service.getAchievements().achievementStepsIncrement( "a2", 2 );
		assertEquals( Arrays.asList( "reveal a2", "unlock a1", "setSteps a2 5", "increment a2 2" ), Games.Achievements.getWritten().subList( written, written + 4 ) );

		service.getAchievements().displayAchievementsUI();
		closeScreen( GooglePlayAcheivements.RC_DISPLAY_ACHIEVEMENTS_UI, "achievements:ui:closed" );
	}

	@Test
	public void loadsSubmitsAndShowsLeaderboards() throws Exception
	{
		// SCORE_ORDER_LARGER_IS_BETTER is expected to map to "descending" in the metadata JSON.
		PendingResult.queue( new Leaderboards.LeaderboardMetadataResult( new Status( 0 ), new LeaderboardBuffer( Arrays.asList(
				new Leaderboard( "lb1", "Goals", Leaderboard.SCORE_ORDER_LARGER_IS_BETTER ) ) ) ) );
		service.getLeaderboards().loadLeaderboards( true );
		assertEquals( "leaderboards:loaded {\"leaderboards\":[{\"id\":\"lb1\",\"displayName\":\"Goals\",\"scoreOrder\":\"descending\"}]}", last() );

		Leaderboard goals = new Leaderboard( "lb1", "Goals", Leaderboard.SCORE_ORDER_SMALLER_IS_BETTER );
		PendingResult.queue( new Leaderboards.LoadScoresResult( new Status( 0 ), goals, new LeaderboardScoreBuffer( Arrays.asList( SCORE ) ) ) );
		service.getLeaderboards().loadTopScores( "lb1", 10, "daily", "public", false );
		assertEquals( "leaderboard:topscores:loaded " + SCORES, last() );
		PendingResult.queue( new Leaderboards.LoadScoresResult( new Status( 0 ), goals, new LeaderboardScoreBuffer( Arrays.asList( SCORE ) ) ) );
		service.getLeaderboards().loadPlayerCenteredScores( "lb1", 10, "weekly", "social", false );
		assertEquals( "leaderboard:playercenteredscores:loaded " + SCORES, last() );
		// Two rows are queued but the expected payload holds only SCORE, so this call with 1 and
		// 10 is expected to leave out the row of rank 0.
		PendingResult.queue( new Leaderboards.LoadScoresResult( new Status( 0 ), goals, new LeaderboardScoreBuffer( Arrays.asList(
				new LeaderboardScore( 0, "top", 950, "950 pts", "Bo", "", 4 ), SCORE ) ) ) );
		service.getLeaderboards().loadScores( "lb1", 1, 10, "alltime", "public", true );
		assertEquals( "leaderboard:scores:loaded " + SCORES, last() );
		// A failed score load carries no leaderboard and no buffer, so the error event has to be
		// built from the status alone.
		PendingResult.queue( new Leaderboards.LoadScoresResult( FAILED, null, null ) );
		service.getLeaderboards().loadTopScores( "lb1", 10, "daily", "public", false );
		assertEquals( "leaderboard:topscores:error [7] Network error", last() );

		// Nothing is queued for this call, and the test expects an error event with code 0 and a
		// null message.
		service.getLeaderboards().loadPlayerScore( "lb1", "daily", "public" );
		assertEquals( "leaderboard:playerscore:error [0] null", last() );
		PendingResult.queue( new Leaderboards.LoadPlayerScoreResult( new Status( 0 ), SCORE ) );
		service.getLeaderboards().loadPlayerScore( "lb1", "daily", "public" );
		// A player score result carries no leaderboard, so the expected payload is SCORES with the
		// display name and scoreOrder both emptied.
		assertEquals( "leaderboard:playerscore:loaded " + SCORES.replace( "\"Goals\"", "\"\"" ).replace( "\"ascending\"", "\"\"" ), last() );

		// With nothing queued, the submit is expected to report success with an empty payload.
		service.getLeaderboards().submitScore( "lb1", 900, "tag" );
		assertEquals( "leaderboard:submitscore:success ", last() );
		PendingResult.queue( new Leaderboards.SubmitScoreResult( FAILED ) );
		service.getLeaderboards().submitScore( "lb1", 900, "tag" );
		assertEquals( "leaderboard:submitscore:error [7] Network error", last() );

		service.getLeaderboards().displayLeaderboardUI( "lb1" );
		closeScreen( GooglePlayLeaderboards.RC_DISPLAY_LEADERBOARD_UI, "leaderboard:ui:closed" );
		// An empty id is still expected to open a leaderboard screen and report the same close
		// event.
		service.getLeaderboards().displayLeaderboardUI( "" );
		closeScreen( GooglePlayLeaderboards.RC_DISPLAY_LEADERBOARD_UI, "leaderboard:ui:closed" );
	}

	@Test
	public void playersAreNotSupported()
	{
		// Both player calls are expected to report false for this service.
		assertFalse( service.getPlayers().isSupported() );
		assertFalse( service.getPlayers().loadPlayerFriends() );
	}

	@Test
	public void getsAndClearsTheAuthToken() throws Exception
	{
		// The next token request is set to yield "token-1".
		GoogleAuthUtil.queueToken( "token-1" );
		service.getAuthUtil().getToken( "" );
		assertEquals( "auth:token:success {\"token\":\"token-1\"}", last() );
		// An empty scope argument is expected to fall back to the games OAuth scope, and the
		// recorded call names the account and that scope.
		assertEquals( "getToken player@example.com oauth2:https://www.googleapis.com/auth/games", GoogleAuthUtil.getCalls().get( GoogleAuthUtil.getCalls().size() - 1 ) );

		// With no token queued, a custom scope is expected to end in an error event with code -1
		// and an empty message.
		service.getAuthUtil().getToken( "oauth2:email" );
		assertEquals( "auth:token:error {\"code\":-1,\"message\":\"\"}", last() );

		assertTrue( service.getAuthUtil().clearToken( "token-1" ) );
		assertEquals( "clearToken token-1", GoogleAuthUtil.getCalls().get( GoogleAuthUtil.getCalls().size() - 1 ) );
	}

	@Test
	public void doesNothingBeforeTheServiceIsInitialised() throws Exception
	{
		// Built straight from the activity and context instead of taken from the extension, so it
		// is not initialised and each call below is expected to do nothing.
		GooglePlayGameService uninitialised = new GooglePlayGameService( context.getActivity(), context );
		int written = Games.Achievements.getWritten().size();
		uninitialised.getAchievements().loadAchievements( true );
		uninitialised.getAchievements().achievementUnlock( "a1" );
		uninitialised.getAchievements().displayAchievementsUI();
		uninitialised.getLeaderboards().loadLeaderboards( true );
		uninitialised.getLeaderboards().submitScore( "lb1", 1, "" );
		uninitialised.getLeaderboards().displayLeaderboardUI( "" );
		// settle lets any callback post its event; none should, so the event list stays empty, no
		// achievement write is recorded and no screen is started.
		settle( context );
		assertEquals( 0, context.getStatusEvents().size() );
		assertEquals( written, Games.Achievements.getWritten().size() );
		assertNull( shadowOf( context.getActivity() ).getNextStartedActivityForResult() );
	}

	@Test
	public void convertsSpanAndCollectionNames()
	{
		// Span and collection names map to LeaderboardVariant constants; only these five names are
		// checked.
		assertEquals( LeaderboardVariant.TIME_SPAN_DAILY, GooglePlayGameServiceUtils.convertLeaderboardSpan( "daily" ) );
		assertEquals( LeaderboardVariant.TIME_SPAN_WEEKLY, GooglePlayGameServiceUtils.convertLeaderboardSpan( "weekly" ) );
		assertEquals( LeaderboardVariant.TIME_SPAN_ALL_TIME, GooglePlayGameServiceUtils.convertLeaderboardSpan( "alltime" ) );
		assertEquals( LeaderboardVariant.COLLECTION_SOCIAL, GooglePlayGameServiceUtils.convertLeaderboardCollection( "social" ) );
		assertEquals( LeaderboardVariant.COLLECTION_PUBLIC, GooglePlayGameServiceUtils.convertLeaderboardCollection( "public" ) );
	}
}
