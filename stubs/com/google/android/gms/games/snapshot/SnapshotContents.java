// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents
{
	private byte[] _bytes;

	public SnapshotContents( byte[] bytes )
	{
		_bytes = bytes;
	}

	public boolean writeBytes( byte[] content )
	{
		_bytes = content.clone();
		return true;
	}

	public byte[] readFully() throws IOException
	{
		return _bytes.clone();
	}
}
