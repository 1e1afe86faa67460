// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
// No saves are stored: with nothing queued, a load finds none, an open gives a new empty save of
// that name, a commit answers with the metadata it was given, a delete and a resolve succeed.
package com.google.android.gms.games.snapshot;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultBase;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.UUID;

public class Snapshots
{
	public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
	public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";

	private static final Status OK = new Status( GamesStatusCodes.STATUS_OK );

	public static class LoadSnapshotsResult extends ResultBase
	{
		private final SnapshotMetadataBuffer _snapshots;

		public LoadSnapshotsResult( Status status, SnapshotMetadataBuffer snapshots )
		{
			super( status );
			_snapshots = snapshots;
		}

		public SnapshotMetadataBuffer getSnapshots() { return _snapshots; }
	}

	public static class OpenSnapshotResult extends ResultBase
	{
		private final Snapshot _snapshot, _conflictingSnapshot;
		private final String _conflictId;

		public OpenSnapshotResult( Status status, Snapshot snapshot, String conflictId, Snapshot conflictingSnapshot )
		{
			super( status );
			_snapshot = snapshot;
			_conflictId = conflictId;
			_conflictingSnapshot = conflictingSnapshot;
		}

		public Snapshot getSnapshot() { return _snapshot; }

		public String getConflictId() { return _conflictId; }

		public Snapshot getConflictingSnapshot() { return _conflictingSnapshot; }
	}

	public static class CommitSnapshotResult extends ResultBase
	{
		private final SnapshotMetadata _metadata;

		public CommitSnapshotResult( Status status, SnapshotMetadata metadata )
		{
			super( status );
			_metadata = metadata;
		}

		public SnapshotMetadata getSnapshotMetadata() { return _metadata; }
	}

	public static class DeleteSnapshotResult extends ResultBase
	{
		private final String _snapshotId;

		public DeleteSnapshotResult( Status status, String snapshotId )
		{
			super( status );
			_snapshotId = snapshotId;
		}

		public String getSnapshotId() { return _snapshotId; }
	}

	public PendingResult<LoadSnapshotsResult> load( GoogleApiClient apiClient, boolean forceReload )
	{
		return PendingResult.answer( LoadSnapshotsResult.class, new LoadSnapshotsResult( OK, new SnapshotMetadataBuffer( new ArrayList<SnapshotMetadata>() ) ) );
	}

	public PendingResult<OpenSnapshotResult> open( GoogleApiClient apiClient, String fileName, boolean createIfNotFound )
	{
		Snapshot created = new Snapshot( new SnapshotMetadata( UUID.randomUUID().toString(), fileName, "", 0, System.currentTimeMillis() ), new byte[0] );
		return PendingResult.answer( OpenSnapshotResult.class, new OpenSnapshotResult( OK, created, null, null ) );
	}

	public PendingResult<CommitSnapshotResult> commitAndClose( GoogleApiClient apiClient, Snapshot snapshot, SnapshotMetadataChange metadataChange )
	{
		SnapshotMetadata old = snapshot.getMetadata();
		SnapshotMetadata committed = new SnapshotMetadata( old.getSnapshotId(), old.getUniqueName(), metadataChange.getDescription(),
				metadataChange.getPlayedTimeMillis(), System.currentTimeMillis() );
		return PendingResult.answer( CommitSnapshotResult.class, new CommitSnapshotResult( OK, committed ) );
	}

	public void discardAndClose( GoogleApiClient apiClient, Snapshot snapshot ) { }

	public PendingResult<DeleteSnapshotResult> delete( GoogleApiClient apiClient, SnapshotMetadata metadata )
	{
		return PendingResult.answer( DeleteSnapshotResult.class, new DeleteSnapshotResult( OK, metadata.getSnapshotId() ) );
	}

	public PendingResult<OpenSnapshotResult> resolveConflict( GoogleApiClient apiClient, String conflictId, Snapshot snapshot )
	{
		return PendingResult.answer( OpenSnapshotResult.class, new OpenSnapshotResult( OK, snapshot, null, null ) );
	}

	public Intent getSelectSnapshotIntent( GoogleApiClient apiClient, String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots )
	{
		return new Intent( "com.google.android.gms.games.SHOW_SELECT_SNAPSHOT" ).putExtra( "title", title );
	}
}
