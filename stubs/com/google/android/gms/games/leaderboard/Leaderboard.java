// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.games.leaderboard;

public class Leaderboard
{
	public static final int SCORE_ORDER_SMALLER_IS_BETTER = 0;
	public static final int SCORE_ORDER_LARGER_IS_BETTER = 1;

	private final String _id, _displayName;
	private final int _scoreOrder;

	public Leaderboard( String leaderboardId, String displayName, int scoreOrder )
	{
		_id = leaderboardId;
		_displayName = displayName;
		_scoreOrder = scoreOrder;
	}

	public String getLeaderboardId() { return _id; }

	public String getDisplayName() { return _displayName; }

	public int getScoreOrder() { return _scoreOrder; }
}
