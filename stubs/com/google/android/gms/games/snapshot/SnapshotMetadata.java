// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
// Parcelable: it comes back in the select screen's result.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

public class SnapshotMetadata implements Parcelable
{
	private final String _snapshotId, _uniqueName, _description;
	private final long _playedTime, _lastModifiedTimestamp;

	public SnapshotMetadata( String snapshotId, String uniqueName, String description, long playedTime, long lastModifiedTimestamp )
	{
		_snapshotId = snapshotId;
		_uniqueName = uniqueName;
		_description = description;
		_playedTime = playedTime;
		_lastModifiedTimestamp = lastModifiedTimestamp;
	}

	public String getSnapshotId() { return _snapshotId; }

	public String getUniqueName() { return _uniqueName; }

	public String getDescription() { return _description; }

	public long getPlayedTime() { return _playedTime; }

	public long getLastModifiedTimestamp() { return _lastModifiedTimestamp; }

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel out, int flags )
	{
		out.writeString( _snapshotId );
		out.writeString( _uniqueName );
		out.writeString( _description );
		out.writeLong( _playedTime );
		out.writeLong( _lastModifiedTimestamp );
	}

	public static final Creator<SnapshotMetadata> CREATOR = new Creator<SnapshotMetadata>()
	{
		@Override
		public SnapshotMetadata createFromParcel( Parcel in )
		{
			return new SnapshotMetadata( in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong() );
		}

		@Override
		public SnapshotMetadata[] newArray( int size )
		{
			return new SnapshotMetadata[size];
		}
	};
}
