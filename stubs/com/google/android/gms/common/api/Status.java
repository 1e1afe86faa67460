// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.common.api;

public final class Status implements Result
{
	private final int _statusCode;
	private final String _statusMessage;

	public Status( int statusCode )
	{
		this( statusCode, null );
	}

	public Status( int statusCode, String statusMessage )
	{
		_statusCode = statusCode;
		_statusMessage = statusMessage;
	}

	public int getStatusCode()
	{
		return _statusCode;
	}

	public String getStatusMessage()
	{
		return _statusMessage;
	}

	@Override
	public Status getStatus()
	{
		return this;
	}
}
