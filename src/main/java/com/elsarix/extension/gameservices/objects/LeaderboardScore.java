/*
 * Plain record of one leaderboard entry; its public fields become the JSON sent with score events.
 */
package com.elsarix.extension.gameservices.objects;

public class LeaderboardScore
{

	public long rank = 0;
	public String displayRank = "";
	public long score = 0;
	public String displayScore = "";
	public String playerName = "";
	public String scoreTag = "";
	public long timestamp = 0;

}
