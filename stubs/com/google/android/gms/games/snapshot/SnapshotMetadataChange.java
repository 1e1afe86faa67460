// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataChange
{
	private final String _description;
	private final long _playedTimeMillis;

	private SnapshotMetadataChange( String description, long playedTimeMillis )
	{
		_description = description;
		_playedTimeMillis = playedTimeMillis;
	}

	public String getDescription() { return _description; }

	public long getPlayedTimeMillis() { return _playedTimeMillis; }

	public static final class Builder
	{
		private String _description;
		private long _playedTimeMillis;

		public Builder setDescription( String description )
		{
			_description = description;
			return this;
		}

		public Builder setPlayedTimeMillis( long playedTimeMillis )
		{
			_playedTimeMillis = playedTimeMillis;
			return this;
		}

		public SnapshotMetadataChange build()
		{
			return new SnapshotMetadataChange( _description, _playedTimeMillis );
		}
	}
}
