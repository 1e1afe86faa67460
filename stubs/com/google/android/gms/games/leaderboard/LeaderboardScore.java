// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore
{
	private final long _rank, _rawScore, _timestamp;
	private final String _displayRank, _displayScore, _holderName, _scoreTag;

	public LeaderboardScore( long rank, String displayRank, long rawScore, String displayScore, String holderName, String scoreTag, long timestampMillis )
	{
		_rank = rank;
		_displayRank = displayRank;
		_rawScore = rawScore;
		_displayScore = displayScore;
		_holderName = holderName;
		_scoreTag = scoreTag;
		_timestamp = timestampMillis;
	}

	public long getRank() { return _rank; }

	public String getDisplayRank() { return _displayRank; }

	public long getRawScore() { return _rawScore; }

	public String getDisplayScore() { return _displayScore; }

	public String getScoreHolderDisplayName() { return _holderName; }

	public String getScoreTag() { return _scoreTag; }

	public long getTimestampMillis() { return _timestamp; }
}
