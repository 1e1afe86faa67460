package com.elsarix.extension.gameservices.services.googleplay.savedgames;

import com.google.android.gms.games.snapshot.Snapshot;

/**
 * A conflict waiting for resolveConflict: the two open versions of one save.
 */
public class PendingConflict
{

    public String   conflictId;
    public Snapshot snapshotA;
    public Snapshot snapshotB;

}
