/*
 * Connects the Google Play Games saved game (snapshot) API to an event dispatcher, so that results
 * come back as "savedgames:..." events rather than as return values. Each public operation first
 * checks isInitialised and dispatches a "Not available" error if it fails. Load, create, open and
 * resolve use result callbacks, while save and delete make blocking await calls inside an
 * AsyncTask. An open that reports a conflict goes through dispatchConflict, which stores both
 * snapshots in _pendingConflicts under the conflictId and emits a conflict event. The caller must
 * then pass that id and one of the two saved games to resolveConflict.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IEventDispatcher;
import com.elsarix.extension.gameservices.events.SavedGamesEvent;
import com.elsarix.extension.gameservices.objects.SavedGame;
import com.elsarix.extension.gameservices.services.ISavedGames;
import com.elsarix.extension.gameservices.services.googleplay.savedgames.PendingConflict;
import com.elsarix.extension.gameservices.util.FREUtils;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements the saved games operations for Google Play and overrides onActivityResult, so it can
 * receive the result of the saved games selection screen that displaySavedGamesUI launches.
 */
public class GooglePlaySavedGames extends ActivityStateListener implements ISavedGames
{
    public static final    String TAG                         = GooglePlaySavedGames.class.getSimpleName();
    /**
     * Request code that links the result of the selection screen back to this class in
     * onActivityResult. It must not clash with other request codes the base activity uses, or
     * their results would be read as saved game selections.
     */
    public static final    int    RC_DISPLAY_SAVEDGAMES_UI    = 98560031;
    /**
     * Supplies the API client, the base activity and the initialised and signed-in state for every
     * call.
     */
    private                GooglePlayGameService _baseService      = null;
    /**
     * Receives every outcome of this class as a named event with a string payload.
     */
    private                IEventDispatcher      _dispatcher       = null;
    /**
     * Conflicts waiting for resolveConflict, keyed by their conflictId. Each entry holds open
     * snapshots until it is resolved. Background tasks add to it, so it is safe across threads.
     */
    private                CopyOnWriteArrayList<PendingConflict>     _pendingConflicts;


    public GooglePlaySavedGames( GooglePlayGameService baseService, IEventDispatcher dispatcher )
    {
        super();
        _baseService = baseService;
        _dispatcher = dispatcher;
        // The list starts empty, so resolveConflict can only find conflicts that this instance's
        // own opens reported.
        _pendingConflicts = new CopyOnWriteArrayList<PendingConflict>();
    }



    /**
     * Is initialised and signed in
     */
    public boolean isInitialised()
    {
        // Both checks must pass, and every public operation gates on this result. A service that
        // is initialised but signed out counts as not available.
        return _baseService.isInitialised() && _baseService.isSignedIn();
    }



    public boolean isSupported()
    {
        // Reports support unconditionally; availability at call time is judged by isInitialised
        // instead.
        return true;
    }



    public void loadSavedGames( boolean forceReload )
    {
        if (isInitialised())
        {
            // forceReload is passed straight through to the load call; the result arrives later in
            // onResult.
            PendingResult<Snapshots.LoadSnapshotsResult> result = Games.Snapshots.load( _baseService.getHelper().getApiClient(), forceReload );
            result.setResultCallback( new ResultCallback<Snapshots.LoadSnapshotsResult>()
            {
                @Override
                public void onResult( Snapshots.LoadSnapshotsResult result )
                {
                    // Any status other than STATUS_OK is both logged and dispatched as load:error,
                    // with the formatted status as payload.
                    if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
                    {
                        ArrayList<SavedGame> savedGames = new ArrayList<SavedGame>();

                        SnapshotMetadataBuffer snapshots = result.getSnapshots();
                        for (SnapshotMetadata snapshot : snapshots)
                        {
                            // Each entry is converted while the buffer is still open, because
                            // buffer entries cannot be read after release.
                            SavedGame savedGame = GooglePlayGameServiceUtils.fromSnapshotMetadata( snapshot );
                            savedGames.add( savedGame );
                        }
                        // The buffer is released on the success path once conversion is done; the
                        // SavedGame list does not depend on it afterwards.
                        snapshots.release();

                        // An account with no snapshots still gets load:success, with an empty
                        // list.
                        _dispatcher.dispatchEvent( "savedgames:load:success", SavedGamesEvent.formatSavedGamesForEvent( savedGames ));
                    }
                    else
                    {
                        FREUtils.log( TAG, "loadSavedGames(): Failed:: %s", GooglePlayGameServiceUtils.formatError( result.getStatus() ));
                        _dispatcher.dispatchEvent( "savedgames:load:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ));
                    }
                }
            } );
        }
        else
        {
            // The code 0 and the text "Not available" mark a call made before initialisation and
            // sign-in.
            _dispatcher.dispatchEvent( "savedgames:load:error", GooglePlayGameServiceUtils.formatError( 0, "Not available" ));
        }
    }



    public boolean displaySavedGamesUI( String title, boolean allowAddButton, boolean allowDelete, int maxSavedGames )
    {
        // Stays false when not initialised, and in that case no error event is sent, unlike the
        // other operations.
        boolean result = false;
        if (isInitialised())
        {
            // The title, the add and delete flags and maxSavedGames are passed as given to build
            // the selection screen intent.
            Intent i = Games.Snapshots.getSelectSnapshotIntent( _baseService.getHelper().getApiClient(), title, allowAddButton, allowDelete, maxSavedGames );
            // The launch is asynchronous; what the user chose arrives later through
            // onActivityResult under RC_DISPLAY_SAVEDGAMES_UI.
            _baseService.getBaseActivity().startActivityForResult( i, RC_DISPLAY_SAVEDGAMES_UI );
            result = true;
        }
        // True only means the screen was launched, not that anything was selected.
        return result;
    }



    public void createGame( String uniqueName )
    {
        if (isInitialised())
        {
            FREUtils.log( TAG, String.format( "createGame::Games.Snapshots.open( ..., %s, true )", uniqueName ) );
            // Passing true creates the snapshot when no snapshot has this name; an existing one is
            // opened and is also reported as create:success.
            PendingResult<Snapshots.OpenSnapshotResult> result = Games.Snapshots.open( _baseService.getHelper().getApiClient(), uniqueName, true );
            result.setResultCallback( new ResultCallback<Snapshots.OpenSnapshotResult>()
            {
                @Override
                public void onResult( Snapshots.OpenSnapshotResult result )
                {
                    int status = result.getStatus().getStatusCode();
                    FREUtils.log( TAG, String.format( "createGame::onResult:: %s", GooglePlayGameServiceUtils.formatError( result.getStatus() ) ) );
                    switch (status)
                    {
                        case GamesStatusCodes.STATUS_OK:
                            // The snapshot is converted for the event before discardAndClose
                            // closes it. The discard means that nothing is written by a create.
                            _dispatcher.dispatchEvent( "savedgames:create:success", SavedGamesEvent.formatSavedGamesForEvent( GooglePlayGameServiceUtils.fromSnapshot( result.getSnapshot() ) ) );
                            Games.Snapshots.discardAndClose( _baseService.getHelper().getApiClient(), result.getSnapshot() );
                            break;

                        // A failed creation dispatches create:failed with a fixed message, rather
                        // than a formatted status.
                        case GamesStatusCodes.STATUS_SNAPSHOT_CREATION_FAILED:
                        {
                            _dispatcher.dispatchEvent( "savedgames:create:failed", "An error occurred while creating the snapshot" );
                            break;
                        }
                        // When the contents are unavailable the snapshot is still reported as
                        // create:success, built from the same result.
                        case GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE:
                        {
                            _dispatcher.dispatchEvent( "savedgames:create:success", SavedGamesEvent.formatSavedGamesForEvent( GooglePlayGameServiceUtils.fromSnapshot( result.getSnapshot() ) ) );
                            break;
                        }
                        // A conflict goes to the conflict flow and emits savedgames:conflict
                        // instead of any create event.
                        case GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT:
                        {
                            dispatchConflict( result );
                            break;
                        }
                        default:
                            // Any other status dispatches create:error with an empty payload.
                            _dispatcher.dispatchEvent( "savedgames:create:error", "" );
                    }
                }
            } );
        }
        else
        {
            _dispatcher.dispatchEvent( "savedgames:create:error", GooglePlayGameServiceUtils.formatError( 0, "Not available" ) );
        }
    }



    public void openGame( SavedGame savedGame )
    {
        if (isInitialised())
        {
            FREUtils.log( TAG, String.format( "openGame::Games.Snapshots.open( ..., SavedGame(%s), false )", savedGame.uniqueName ) );
            // Passing false means a missing name produces STATUS_SNAPSHOT_NOT_FOUND rather than a
            // new snapshot.
            PendingResult<Snapshots.OpenSnapshotResult> result = Games.Snapshots.open( _baseService.getHelper().getApiClient(), savedGame.uniqueName, false );
            result.setResultCallback( new ResultCallback<Snapshots.OpenSnapshotResult>()
            {
                @Override
                public void onResult( Snapshots.OpenSnapshotResult result )
                {
                    int status = result.getStatus().getStatusCode();
                    FREUtils.log( TAG, String.format( "openGame::onResult:: %s", GooglePlayGameServiceUtils.formatError( result.getStatus() ) ) );
                    switch (status)
                    {
                        case GamesStatusCodes.STATUS_OK:
                        {
                            // As in createGame, the event data is taken from the snapshot before
                            // discardAndClose closes it without changes.
                            _dispatcher.dispatchEvent( "savedgames:open:success", SavedGamesEvent.formatSavedGamesForEvent( GooglePlayGameServiceUtils.fromSnapshot( result.getSnapshot() ) ) );
                            Games.Snapshots.discardAndClose( _baseService.getHelper().getApiClient(), result.getSnapshot() );
                            break;
                        }
                        case GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND:
                        {
                            // A missing name gives open:notfound with an empty payload.
                            _dispatcher.dispatchEvent( "savedgames:open:notfound", "" );
                            break;
                        }
                        case GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE:
                        {
                            // Unavailable contents still yield the snapshot's details, but under
                            // open:failed.
                            _dispatcher.dispatchEvent( "savedgames:open:failed", SavedGamesEvent.formatSavedGamesForEvent( GooglePlayGameServiceUtils.fromSnapshot( result.getSnapshot() ) ) );
                            break;
                        }
                        case GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT:
                        {
                            // The conflicting pair is stored for resolveConflict and announced
                            // through savedgames:conflict.
                            dispatchConflict( result );
                            break;
                        }
                        default:
                            _dispatcher.dispatchEvent( "savedgames:open:error", "" );
                    }
                }
            } );
        }
        else
        {
            _dispatcher.dispatchEvent( "savedgames:open:error", GooglePlayGameServiceUtils.formatError( 0, "Not available" ) );
        }
    }



    public void saveGame( final SavedGame savedGame )
    {
        // isInitialised already includes the signed-in check, so both conditions must hold before
        // the save starts.
        if (isInitialised() && _baseService.isSignedIn())
        {
            FREUtils.log( TAG, String.format( "saveGame( SavedGame(%s) )", savedGame.uniqueName ) );
            // For example, a uniqueName of null or "" skips the background task and goes to the
            // invalid branch.
            if (savedGame.uniqueName != null && !savedGame.uniqueName.equals( "" ))
            {
                // perform the save in the background
                AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>()
                {
                    // Runs on a worker thread, so the blocking await calls below do not hold up
                    // the caller. Events from here are dispatched from that worker thread.
                    @Override
                    protected Integer doInBackground( Void... params )
                    {
                        try
                        {
                            // The open is done with false, so a save never creates a snapshot; a
                            // missing name falls through to the default save:error branch.
                            PendingResult<Snapshots.OpenSnapshotResult> result = Games.Snapshots.open( _baseService.getHelper().getApiClient(), savedGame.uniqueName, false );
                            Snapshots.OpenSnapshotResult openResult = result.await();

                            int status = openResult.getStatus().getStatusCode();
                            switch (status)
                            {
                                case GamesStatusCodes.STATUS_OK:
                                {
                                    Snapshot snapshot = openResult.getSnapshot();

                                    // When data is null the existing contents are kept, and only
                                    // the metadata below changes.
                                    if (savedGame.data != null)
                                    {
                                        snapshot.getSnapshotContents().writeBytes( savedGame.data );
                                    }

                                    // The description and played time from savedGame replace the
                                    // snapshot's metadata in the commit.
                                    SnapshotMetadataChange metadata = new SnapshotMetadataChange.Builder()
                                            .setDescription( savedGame.description )
                                            .setPlayedTimeMillis( savedGame.playedTime )
                                            .build();

                                    // commitAndClose writes the contents and metadata and closes
                                    // the snapshot; await blocks until the server answers.
                                    PendingResult<Snapshots.CommitSnapshotResult> commitResult = Games.Snapshots.commitAndClose( _baseService.getHelper().getApiClient(), snapshot, metadata );
                                    Snapshots.CommitSnapshotResult commitSnapshotResult = commitResult.await();

                                    FREUtils.log( TAG, String.format( "openGame::Games.Snapshots.commitAndClose( %s ) = %s", snapshot.getMetadata().getUniqueName(), GooglePlayGameServiceUtils.formatError( commitSnapshotResult.getStatus() ) ) );
                                    // A commit that succeeds reports the metadata returned by the
                                    // commit, not the values sent in savedGame.
                                    switch (commitSnapshotResult.getStatus().getStatusCode())
                                    {
                                        case GamesStatusCodes.STATUS_OK:
                                            _dispatcher.dispatchEvent( "savedgames:save:success", SavedGamesEvent.formatSavedGamesForEvent( GooglePlayGameServiceUtils.fromSnapshotMetadata( commitSnapshotResult.getSnapshotMetadata() ) ) );
                                            break;

                                        default:
                                            _dispatcher.dispatchEvent( "savedgames:save:error", GooglePlayGameServiceUtils.formatError( commitSnapshotResult.getStatus() ) );
                                    }
                                    break;
                                }
                                // On a conflict the new data is not written; only the conflicting
                                // pair is reported.
                                case GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT:
                                {
                                    // run conflict handler
                                    dispatchConflict( openResult );
                                    break;
                                }
                                default:
                                    // Any other open status, including not found, becomes
                                    // save:error with the formatted status.
                                    _dispatcher.dispatchEvent( "savedgames:save:error", GooglePlayGameServiceUtils.formatError( openResult.getStatus() ) );
                            }
                        }
                        catch (Exception e)
                        {
                            FREUtils.handleException( e );
                            // An exception thrown anywhere in the sequence is reported with the
                            // code "[-1]" and its localized message.
                            _dispatcher.dispatchEvent( "savedgames:save:error", "[-1] " + e.getLocalizedMessage() );
                        }
                        return 0;
                    }
                };
                // execute() returns at once; the outcome is known only through the dispatched
                // events.
                task.execute();
            }
            else
            {
                // An empty or null uniqueName is logged and sent as save:error.
                FREUtils.log( TAG, "ERROR:: Invalid savedGame" );
                _dispatcher.dispatchEvent( "savedgames:save:error", GooglePlayGameServiceUtils.formatError( 0, "Invalid savedGame" ) );
            }
        }
        else
        {
            _dispatcher.dispatchEvent( "savedgames:save:error", GooglePlayGameServiceUtils.formatError( 0, "Not available" ) );
        }
    }



    public void deleteGame( final SavedGame savedGame )
    {
        if (isInitialised())
        {
            FREUtils.log( TAG, String.format( "saveGame( SavedGame(%s) )", savedGame.uniqueName ) );
            AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>()
            {
                @Override
                protected Integer doInBackground( Void... params )
                {
                    try
                    {
                        // The snapshot is opened by name to obtain the metadata that the delete
                        // call takes.
                        PendingResult<Snapshots.OpenSnapshotResult> result = Games.Snapshots.open( _baseService.getHelper().getApiClient(), savedGame.uniqueName, false );
                        Snapshots.OpenSnapshotResult openResult = result.await();

                        int status = openResult.getStatus().getStatusCode();
                        switch (status)
                        {
                            case GamesStatusCodes.STATUS_OK:
                            {
                                // delete is awaited before the open snapshot is closed, so the
                                // metadata it reads comes from a snapshot that is still open.
                                PendingResult<Snapshots.DeleteSnapshotResult> deleteResult = Games.Snapshots.delete( _baseService.getHelper().getApiClient(), openResult.getSnapshot().getMetadata() );
                                Snapshots.DeleteSnapshotResult deleteSnapshotResult = deleteResult.await();
                                // The snapshot opened for the delete is closed with
                                // discardAndClose whatever the delete status was.
                                Games.Snapshots.discardAndClose( _baseService.getHelper().getApiClient(), openResult.getSnapshot() );

                                switch (deleteSnapshotResult.getStatus().getStatusCode())
                                {
                                    case GamesStatusCodes.STATUS_OK:
                                        // The success payload is the snapshot id returned by the
                                        // delete, not the uniqueName.
                                        _dispatcher.dispatchEvent( "savedgames:delete:success", deleteSnapshotResult.getSnapshotId() );
                                        break;
                                    default:
                                        _dispatcher.dispatchEvent( "savedgames:delete:error", GooglePlayGameServiceUtils.formatError( deleteSnapshotResult.getStatus() ) );
                                }
                                break;
                            }
                            // A conflict during the open stops the delete; the pair is announced,
                            // and the delete would have to be made again later.
                            case GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT:
                            {
                                // run conflict handler
                                dispatchConflict( openResult );
                                break;
                            }
                            default:
                                _dispatcher.dispatchEvent( "savedgames:delete:error", GooglePlayGameServiceUtils.formatError( openResult.getStatus() ) );
                        }
                    }
                    catch (Exception e)
                    {
                        FREUtils.handleException( e );
                        // As in saveGame, exceptions become delete:error with the code "[-1]".
                        _dispatcher.dispatchEvent( "savedgames:delete:error", "[-1] " + e.getLocalizedMessage() );
                    }
                    return 0;
                }
            };
            task.execute();
        }
        else
        {
            _dispatcher.dispatchEvent( "savedgames:delete:error", GooglePlayGameServiceUtils.formatError( 0, "Not available" ) );
        }
    }



    public void resolveConflict( String conflictId, SavedGame savedGame )
    {
        if (isInitialised())
        {
            // Returns the first pending entry whose conflictId matches. It is final so that the
            // callback below can remove that exact entry.
            final PendingConflict conflict = findConflict( conflictId );
            if (conflict != null)
            {
                Snapshot snapshot;
                // Picks snapshotA only when savedGame matches its metadata, and snapshotB in every
                // other case. For example, a savedGame with lastModifiedTimestamp 1000 and
                // playedTime 5000 selects A if A's metadata is 1000 and 5000, and selects B if A's
                // is 1200 and 5000.
                if (matchSavedGameWithSnapshotMetadata( savedGame, conflict.snapshotA.getMetadata() ))
                {
                    snapshot = conflict.snapshotA;
                }
                else
                {
                    snapshot = conflict.snapshotB;
                }
                // The original conflictId is sent together with the chosen open snapshot, and the
                // service keeps that version.
                PendingResult<Snapshots.OpenSnapshotResult> result = Games.Snapshots.resolveConflict( _baseService.getHelper().getApiClient(), conflictId, snapshot );
                result.setResultCallback( new ResultCallback<Snapshots.OpenSnapshotResult>()
                {
                    @Override
                    public void onResult( Snapshots.OpenSnapshotResult result )
                    {
                        switch (result.getStatus().getStatusCode())
                        {
                            case GamesStatusCodes.STATUS_OK:
                            {
                                // The success event carries the resolved snapshot together with
                                // the conflictId that was resolved.
                                _dispatcher.dispatchEvent( "savedgames:conflict:resolve:success", SavedGamesEvent.formatSavedGamesForEvent( GooglePlayGameServiceUtils.fromSnapshot( result.getSnapshot() ), conflict.conflictId ) );
                                // The conflict leaves the pending list when resolution succeeds
                                // or gives a further conflict. On error it stays, so the same
                                // conflictId can be tried again.
                                _pendingConflicts.remove( conflict );
                                break;
                            }
                            case GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT:
                            {
                                // Resolving can surface another conflict. It is recorded as a new
                                // pending entry, which replaces the entry for the old conflictId.
                                _pendingConflicts.remove( conflict );
                                dispatchConflict( result );
                                break;
                            }
                            default:
                                // Other statuses are reported with the formatted status, and the
                                // entry stays pending.
                                _dispatcher.dispatchEvent( "savedgames:conflict:resolve:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
                        }
                    }
                } );
            }
            else
            {
                // An unknown or already resolved conflictId gets this fixed message.
                _dispatcher.dispatchEvent( "savedgames:conflict:resolve:error", "Conflict not found" );
            }
        }
        else
        {
            _dispatcher.dispatchEvent( "savedgames:conflict:resolve:error", GooglePlayGameServiceUtils.formatError( 0, "Not available" ) );
        }
    }



    private void dispatchConflict( Snapshots.OpenSnapshotResult result )
    {
        // Shared by create, open, save, delete and resolve whenever the service reports
        // STATUS_SNAPSHOT_CONFLICT.
        PendingConflict conflict = new PendingConflict();
        conflict.conflictId = result.getConflictId();
        // snapshotA is the result's main snapshot and snapshotB is the conflicting one; both stay
        // open while the entry is pending.
        conflict.snapshotA = result.getSnapshot();
        conflict.snapshotB = result.getConflictingSnapshot();
        // Entries are appended without checking for an existing conflictId. They are removed by a
        // resolveConflict that succeeds or gives a further conflict.
        _pendingConflicts.add( conflict );

        FREUtils.log( TAG, "dispatchConflict( %s, %s )", conflict.snapshotA.getMetadata().getSnapshotId(), conflict.snapshotB.getMetadata().getSnapshotId() );

        // The event always lists exactly two saved games, A first and then B, which is the order
        // resolveConflict's match test relies on.
        ArrayList<SavedGame> savedgames = new ArrayList<SavedGame>( 2 );
        savedgames.add( GooglePlayGameServiceUtils.fromSnapshot( conflict.snapshotA ) );
        savedgames.add( GooglePlayGameServiceUtils.fromSnapshot( conflict.snapshotB ) );

        // The conflictId goes out with the pair, and the caller must hand it back to
        // resolveConflict.
        _dispatcher.dispatchEvent( "savedgames:conflict", SavedGamesEvent.formatSavedGamesForEvent( savedgames, result.getConflictId() ) );
    }



    /**
     * Finds the conflict in the list of pending conflicts with the given id
     * @param conflictId
     * @return the pending conflict or null if not found
     */
    private PendingConflict findConflict( String conflictId )
    {
        // This is a linear scan over the list. Iterating a CopyOnWriteArrayList reads a fixed
        // copy, so entries added by background tasks during the scan cannot break it.
        for (PendingConflict conflict : _pendingConflicts)
        {
            // When one conflictId was added twice, the oldest entry is found first.
            if (conflict.conflictId.equals( conflictId ))
            {
                return conflict;
            }
        }
        return null;
    }



    /**
     * Checks whether the saved game corresponds to the snapshot metadata
     * @param savedGame
     * @param metadata
     * @return true if the last modified timestamp and played time match
     */
    private boolean matchSavedGameWithSnapshotMetadata( SavedGame savedGame, SnapshotMetadata metadata )
    {
        // Both values must match exactly. For example, timestamps that are equal but played times
        // of 5000 and 6000 give false, and resolveConflict then takes snapshotB.
        if (savedGame.lastModifiedTimestamp == metadata.getLastModifiedTimestamp() && savedGame.playedTime == metadata.getPlayedTime())
        {
            return true;
        }
        return false;
    }





    //
    // ActivityStateListener implementation
    //

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Only the saved games screen's request code is handled; results for other request codes
        // are ignored here.
        switch (requestCode)
        {
            case RC_DISPLAY_SAVEDGAMES_UI:
                // Cancelled or failed results skip selection and go straight to the closed event.
                if (resultCode == Activity.RESULT_OK)
                {
                    // A chosen existing snapshot is reported as a one-element list built from its
                    // metadata.
                    if (data.hasExtra( Snapshots.EXTRA_SNAPSHOT_METADATA ))
                    {
                        SnapshotMetadata snapshotMetadata = data.getParcelableExtra( Snapshots.EXTRA_SNAPSHOT_METADATA );

                        ArrayList<SavedGame> savedGames = new ArrayList<SavedGame>();
                        savedGames.add( GooglePlayGameServiceUtils.fromSnapshotMetadata( snapshotMetadata ) );

                        _dispatcher.dispatchEvent( "savedgames:ui:select", SavedGamesEvent.formatSavedGamesForEvent( savedGames ) );
                    }
                    else if (data.hasExtra( Snapshots.EXTRA_SNAPSHOT_NEW ))
                    {
                        // Choosing the add button reports ui:new with an empty payload, and the
                        // caller decides how to create the game.
                        _dispatcher.dispatchEvent( "savedgames:ui:new", "" );
                    }
                }

                // Sent for every result of this request code, after any ui:select or ui:new event,
                // so listeners can treat it as the end of the screen.
                _dispatcher.dispatchEvent( "savedgames:ui:closed", "" );
                break;
        }

    }




}
