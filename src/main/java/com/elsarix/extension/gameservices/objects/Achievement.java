/*
 * Plain record of one achievement, sent as JSON built from its public fields.
 */
package com.elsarix.extension.gameservices.objects;

public class Achievement
{

	public String id = "";
	public String name = "";
	public String description = "";

	/**
	 * "unlocked", "revealed" or "hidden".
	 */
	public String state = "";

	/**
	 * These three keep their defaults (false, 0, 0) unless fromAchievement finds an incremental
	 * achievement.
	 */
	public boolean incremental = false;
	public int currentSteps = 0;
	public int totalSteps = 0;

}
