/*
 * Builds JSON event text for leaderboard results through FREUtils.formatForEvent, which takes keys
 * and values alternately and writes each leaderboard or score from its public fields.
 */
package com.elsarix.extension.gameservices.events;

import com.elsarix.extension.gameservices.objects.Leaderboard;
import com.elsarix.extension.gameservices.objects.LeaderboardScore;
import com.elsarix.extension.gameservices.util.FREUtils;

import java.util.List;

public class LeaderboardEvent
{

	public static String formatLeaderboardsForEvent( List<Leaderboard> leaderboards )
	{
		return FREUtils.formatForEvent( "leaderboards", leaderboards );
	}


	/**
	 * The leaderboard becomes one JSON object under "leaderboard", and the scores become an array
	 * under "scores".
	 */
	public static String formatScoresForEvent( Leaderboard leaderboard, List<LeaderboardScore> scores )
	{
		return FREUtils.formatForEvent( "leaderboard", leaderboard, "scores", scores );
	}

}
