// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
// What every result of the stand-in holds: its status.
package com.google.android.gms.common.api;

public abstract class ResultBase implements Result
{
	private final Status _status;

	protected ResultBase( Status status )
	{
		_status = status;
	}

	@Override
	public Status getStatus()
	{
		return _status;
	}
}
