// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.games;

public final class GamesStatusCodes
{
	public static final int STATUS_OK = 0;
	public static final int STATUS_INTERNAL_ERROR = 1;
	public static final int STATUS_SNAPSHOT_NOT_FOUND = 4000;
	public static final int STATUS_SNAPSHOT_CREATION_FAILED = 4001;
	public static final int STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE = 4002;
	public static final int STATUS_SNAPSHOT_CONFLICT = 4004;
}
