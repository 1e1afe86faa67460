package com.elsarix.extension.gameservices.objects;

public class Leaderboard
{

	public String id = "";
	public String displayName = "";

	/**
	 * "descending" when a larger score is better, "ascending" when a smaller one is.
	 */
	public String scoreOrder = "";

}
