// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.games.achievement;

public class Achievement
{
	public static final int STATE_UNLOCKED = 0;
	public static final int STATE_REVEALED = 1;
	public static final int STATE_HIDDEN = 2;

	public static final int TYPE_STANDARD = 0;
	public static final int TYPE_INCREMENTAL = 1;

	private final String _id, _name, _description;
	private final int _state, _type, _currentSteps, _totalSteps;

	public Achievement( String achievementId, String name, String description, int state, int type, int currentSteps, int totalSteps )
	{
		_id = achievementId;
		_name = name;
		_description = description;
		_state = state;
		_type = type;
		_currentSteps = currentSteps;
		_totalSteps = totalSteps;
	}

	public String getAchievementId() { return _id; }

	public String getName() { return _name; }

	public String getDescription() { return _description; }

	public int getState() { return _state; }

	public int getType() { return _type; }

	public int getCurrentSteps() { return _currentSteps; }

	public int getTotalSteps() { return _totalSteps; }
}
