// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
// A score load with nothing queued answers the asked leaderboard with no scores; the player has no
// score of their own.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultBase;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;

public class Leaderboards
{
	private static final Status OK = new Status( GamesStatusCodes.STATUS_OK );

	public static class LeaderboardMetadataResult extends ResultBase
	{
		private final LeaderboardBuffer _leaderboards;

		public LeaderboardMetadataResult( Status status, LeaderboardBuffer leaderboards )
		{
			super( status );
			_leaderboards = leaderboards;
		}

		public LeaderboardBuffer getLeaderboards() { return _leaderboards; }
	}

	public static class LoadScoresResult extends ResultBase
	{
		private final Leaderboard _leaderboard;
		private final LeaderboardScoreBuffer _scores;

		public LoadScoresResult( Status status, Leaderboard leaderboard, LeaderboardScoreBuffer scores )
		{
			super( status );
			_leaderboard = leaderboard;
			_scores = scores;
		}

		public Leaderboard getLeaderboard() { return _leaderboard; }

		public LeaderboardScoreBuffer getScores() { return _scores; }
	}

	public static class LoadPlayerScoreResult extends ResultBase
	{
		private final LeaderboardScore _score;

		public LoadPlayerScoreResult( Status status, LeaderboardScore score )
		{
			super( status );
			_score = score;
		}

		public LeaderboardScore getScore() { return _score; }
	}

	public static class SubmitScoreResult extends ResultBase
	{
		public SubmitScoreResult( Status status )
		{
			super( status );
		}
	}

	public PendingResult<LeaderboardMetadataResult> loadLeaderboardMetadata( GoogleApiClient apiClient, boolean forceReload )
	{
		return PendingResult.answer( LeaderboardMetadataResult.class, new LeaderboardMetadataResult( OK, new LeaderboardBuffer( new ArrayList<Leaderboard>() ) ) );
	}

	/**
	 * Span, collection, maxResults and forceReload are ignored here, while the real API uses them
	 * to choose which scores come back.
	 */
	public PendingResult<LoadScoresResult> loadTopScores( GoogleApiClient apiClient, String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload )
	{
		return noScores( leaderboardId );
	}

	public PendingResult<LoadScoresResult> loadPlayerCenteredScores( GoogleApiClient apiClient, String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload )
	{
		return noScores( leaderboardId );
	}

	private PendingResult<LoadScoresResult> noScores( String leaderboardId )
	{
		// The leaderboard gets an empty display name and a fixed larger-is-better order, not the
		// name and order set up for that ID as in the real API.
		Leaderboard leaderboard = new Leaderboard( leaderboardId, "", Leaderboard.SCORE_ORDER_LARGER_IS_BETTER );
		return PendingResult.answer( LoadScoresResult.class, new LoadScoresResult( OK, leaderboard, new LeaderboardScoreBuffer( new ArrayList<LeaderboardScore>() ) ) );
	}

	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore( GoogleApiClient apiClient, String leaderboardId, int span, int leaderboardCollection )
	{
		return PendingResult.answer( LoadPlayerScoreResult.class, new LoadPlayerScoreResult( OK, null ) );
	}

	/**
	 * The score and tag are dropped, not sent to a server, so a later load does not return them
	 * unless a test queues them.
	 */
	public PendingResult<SubmitScoreResult> submitScoreImmediate( GoogleApiClient apiClient, String leaderboardId, long score, String scoreTag )
	{
		return PendingResult.answer( SubmitScoreResult.class, new SubmitScoreResult( OK ) );
	}

	public Intent getLeaderboardIntent( GoogleApiClient apiClient, String leaderboardId )
	{
		return new Intent( "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES" ).putExtra( "com.google.android.gms.games.LEADERBOARD_ID", leaderboardId );
	}

	public Intent getAllLeaderboardsIntent( GoogleApiClient apiClient )
	{
		return new Intent( "com.google.android.gms.games.VIEW_LEADERBOARDS" );
	}
}
