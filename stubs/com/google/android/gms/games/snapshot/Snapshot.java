// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.games.snapshot;

public class Snapshot
{
	private final SnapshotMetadata _metadata;
	private final SnapshotContents _contents;

	public Snapshot( SnapshotMetadata metadata, byte[] contents )
	{
		_metadata = metadata;
		_contents = new SnapshotContents( contents );
	}

	public SnapshotMetadata getMetadata() { return _metadata; }

	public SnapshotContents getSnapshotContents() { return _contents; }
}
