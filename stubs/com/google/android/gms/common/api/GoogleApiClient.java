// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient
{
	private boolean _connected = false;

	public void connect()
	{
		_connected = true;
	}

	public boolean isConnected()
	{
		return _connected;
	}

	public static final class Builder
	{
		public Builder( Context context ) { }

		public Builder addApi( Api api )
		{
			return this;
		}

		public Builder addScope( Scope scope )
		{
			return this;
		}

		public GoogleApiClient build()
		{
			return new GoogleApiClient();
		}
	}
}
