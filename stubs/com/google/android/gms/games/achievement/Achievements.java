// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
// The writes are kept, in order, for a test to read.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultBase;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Achievements
{
	public static class LoadAchievementsResult extends ResultBase
	{
		private final AchievementBuffer _achievements;

		public LoadAchievementsResult( Status status, AchievementBuffer achievements )
		{
			super( status );
			_achievements = achievements;
		}

		public AchievementBuffer getAchievements() { return _achievements; }
	}

	private final List<String> _written = new CopyOnWriteArrayList<String>();

	public PendingResult<LoadAchievementsResult> load( GoogleApiClient apiClient, boolean forceReload )
	{
		return PendingResult.answer( LoadAchievementsResult.class,
				new LoadAchievementsResult( new Status( GamesStatusCodes.STATUS_OK ), new AchievementBuffer( new ArrayList<Achievement>() ) ) );
	}

	public void reveal( GoogleApiClient apiClient, String id ) { _written.add( "reveal " + id ); }

	public void unlock( GoogleApiClient apiClient, String id ) { _written.add( "unlock " + id ); }

	public void setSteps( GoogleApiClient apiClient, String id, int numSteps ) { _written.add( "setSteps " + id + " " + numSteps ); }

	public void increment( GoogleApiClient apiClient, String id, int numSteps ) { _written.add( "increment " + id + " " + numSteps ); }

	public Intent getAchievementsIntent( GoogleApiClient apiClient )
	{
		return new Intent( "com.google.android.gms.games.VIEW_ACHIEVEMENTS" );
	}

	/**
	 * Read-back for tests: "reveal id", "unlock id", "setSteps id n", "increment id n".
	 */
	public List<String> getWritten()
	{
		return _written;
	}
}
