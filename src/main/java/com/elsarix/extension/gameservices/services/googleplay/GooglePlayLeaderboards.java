/*
 * Connects leaderboard queries, score submission and the leaderboard screens to Play Games
 * services, reporting each outcome as a named event through the dispatcher given to the
 * constructor. Every public operation first checks that the shared GooglePlayGameService is
 * initialised and otherwise returns with no event. Each query registers a result callback. On an
 * OK status the callback copies the returned buffer into the extension's Leaderboard and
 * LeaderboardScore objects, releases the buffer and dispatches a loaded event. On any other status
 * it dispatches an error event carrying the formatted status. Span and collection arrive as
 * strings and are converted to the service's integer constants before each request.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IEventDispatcher;
import com.elsarix.extension.gameservices.events.LeaderboardEvent;
import com.elsarix.extension.gameservices.objects.Leaderboard;
import com.elsarix.extension.gameservices.objects.LeaderboardScore;
import com.elsarix.extension.gameservices.services.ILeaderboards;
import com.elsarix.extension.gameservices.util.FREUtils;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.ArrayList;

public class GooglePlayLeaderboards extends ActivityStateListener
        implements ILeaderboards
{


    public static final String TAG = GooglePlayLeaderboards.class.getSimpleName();

    // ----------------------------------------------------------------------
    //
    //   Properties
    //
    // ----------------------------------------------------------------------
    private GooglePlayGameService   _baseService 	= null;
    /**
     * Destination of every success and error event in this class; set once in the constructor.
     */
    private IEventDispatcher        _dispatcher 	= null;
	

    // ----------------------------------------------------------------------
    //
    //   Constructor
    //
    // ----------------------------------------------------------------------

    public GooglePlayLeaderboards( GooglePlayGameService baseService,
								   IEventDispatcher 	dispatcher )
    {
        _baseService 	= baseService;
        _dispatcher 	= dispatcher;
    }


    // ----------------------------------------------------------------------
    //
    //   fn
    //
    // ----------------------------------------------------------------------

    public boolean isSupported()
    {
        return true;
    }
	
	


	//	LEADERBOARDS
    //

	/**
	 * Load leaderboards
	 */
    public void loadLeaderboards( Boolean forceReload )
    {
		// Because of this guard, calling before the base service is initialised produces no loaded
		// or error event at all, so a caller waiting on one will not hear back.
		if (_baseService.isInitialised())
		{
			// Loads metadata for all of the game's leaderboards; forceReload is passed through
			// unchanged, and the reply arrives later in onResult.
			Games.Leaderboards.loadLeaderboardMetadata( _baseService.getHelper().getApiClient(), forceReload )
					.setResultCallback(new ResultCallback<Leaderboards.LeaderboardMetadataResult>()
					{
						@Override
						public void onResult( 	final Leaderboards.LeaderboardMetadataResult result)
						{
							if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
							{
								ArrayList<com.elsarix.extension.gameservices.objects.Leaderboard> leaderboards = new ArrayList<com.elsarix.extension.gameservices.objects.Leaderboard>();

								LeaderboardBuffer googleLeaderboards = result.getLeaderboards();
								for( com.google.android.gms.games.leaderboard.Leaderboard googleLeaderboard : googleLeaderboards )
								{
									com.elsarix.extension.gameservices.objects.Leaderboard leaderboard = GooglePlayGameServiceUtils.fromLeaderboard( googleLeaderboard );
									leaderboards.add( leaderboard );
								}
								// Released only after every entry has been converted, because
								// buffer entries cannot be read once the buffer is released.
								googleLeaderboards.release();

								// An OK result with no leaderboards still dispatches the loaded
								// event, with an empty list.
								_dispatcher.dispatchEvent( "leaderboards:loaded", LeaderboardEvent.formatLeaderboardsForEvent( leaderboards ) );
							}
							else
							{
								_dispatcher.dispatchEvent( "leaderboards:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
							}
						}
					});
		}
    }


	
    public void loadTopScores( String leaderboardId, int maxResults, String span, String collection, Boolean forceReload )
    {
		if (_baseService.isInitialised())
		{
			// GooglePlayGameServiceUtils maps the string span and collection to the integer
			// constants that the load call expects.
			int gpgSpan = GooglePlayGameServiceUtils.convertLeaderboardSpan( span );		
			int gpgCollection = GooglePlayGameServiceUtils.convertLeaderboardCollection( collection );		
			// Asks for up to maxResults scores counted from the top of the board.
			Games.Leaderboards.loadTopScores( _baseService.getHelper().getApiClient(), leaderboardId, gpgSpan, gpgCollection, maxResults, forceReload )
					.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>()
					{
						@Override
						public void onResult( 	final Leaderboards.LoadScoresResult result)
						{
							if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
							{								
								com.google.android.gms.games.leaderboard.Leaderboard   	googleLeaderboard 	= result.getLeaderboard();
								// The result carries the board's metadata along with its scores,
								// so the event pairs the converted leaderboard with its score
								// list.
								com.elsarix.extension.gameservices.objects.Leaderboard leaderboard    		= GooglePlayGameServiceUtils.fromLeaderboard( googleLeaderboard );
			
								ArrayList<com.elsarix.extension.gameservices.objects.LeaderboardScore> scores = new ArrayList<com.elsarix.extension.gameservices.objects.LeaderboardScore>();
								
								LeaderboardScoreBuffer googleScores = result.getScores();
								FREUtils.log( TAG, "loadTopScores::onResult(): %d", googleScores.getCount() );
								for( com.google.android.gms.games.leaderboard.LeaderboardScore googleScore : googleScores )
								{
									scores.add( GooglePlayGameServiceUtils.fromLeaderboardScore( googleScore ) );
								}
								// Released after the loop for the same reason as the metadata
								// buffer; the converted scores do not depend on it.
								googleScores.release();

								_dispatcher.dispatchEvent( "leaderboard:topscores:loaded",  LeaderboardEvent.formatScoresForEvent( leaderboard, scores ) );
							}
							else
							{
								_dispatcher.dispatchEvent( "leaderboard:topscores:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
							}
						}
					});
		}
    }


    public void loadScores( String leaderboardId, int startIndex, int maxResults, String span, String collection, Boolean forceReload )
    {
		if (_baseService.isInitialised())
		{
			int gpgSpan = GooglePlayGameServiceUtils.convertLeaderboardSpan( span );		
			int gpgCollection = GooglePlayGameServiceUtils.convertLeaderboardCollection( collection );		
			// loadTopScores takes no offset, so this requests startIndex + maxResults scores and
			// drops the first startIndex in onResult: for startIndex 20 and maxResults 10 it asks
			// for 30 and keeps entries 20 to 29.
			Games.Leaderboards.loadTopScores( _baseService.getHelper().getApiClient(), leaderboardId, gpgSpan, gpgCollection, startIndex + maxResults, forceReload )
					.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>()
					{
						@Override
						public void onResult( 	final Leaderboards.LoadScoresResult result)
						{
							if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
							{								
								com.google.android.gms.games.leaderboard.Leaderboard   	googleLeaderboard 	= result.getLeaderboard();
								com.elsarix.extension.gameservices.objects.Leaderboard leaderboard    		= GooglePlayGameServiceUtils.fromLeaderboard( googleLeaderboard );
			
								ArrayList<com.elsarix.extension.gameservices.objects.LeaderboardScore> scores = new ArrayList<com.elsarix.extension.gameservices.objects.LeaderboardScore>();
								
								LeaderboardScoreBuffer googleScores = result.getScores();
								// The top startIndex scores come before the page asked for.
								for( int i = startIndex; i < googleScores.getCount(); i++ )
								{
									// When fewer scores come back, the page is short: with 25
									// returned it keeps entries 20 to 24, and with 20 or fewer the
									// list is empty but the loaded event still fires.
									scores.add( GooglePlayGameServiceUtils.fromLeaderboardScore( googleScores.get( i ) ) );
								}
								googleScores.release();

								// Uses the same payload format as top scores, under a separate
								// event name so callers can tell paged results apart.
								_dispatcher.dispatchEvent( "leaderboard:scores:loaded",  LeaderboardEvent.formatScoresForEvent( leaderboard, scores ) );
							}
							else
							{
								_dispatcher.dispatchEvent( "leaderboard:scores:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
							}
						}
					});
         }
    }

	
    public void loadPlayerCenteredScores( String leaderboardId, int maxResults, String span, String collection, Boolean forceReload )
    {
		if (_baseService.isInitialised())
		{
			int gpgSpan = GooglePlayGameServiceUtils.convertLeaderboardSpan( span );		
			int gpgCollection = GooglePlayGameServiceUtils.convertLeaderboardCollection( collection );		
			// Asks for up to maxResults scores around the signed-in player's own rank, not from
			// the top of the board.
			Games.Leaderboards.loadPlayerCenteredScores( _baseService.getHelper().getApiClient(), leaderboardId, gpgSpan, gpgCollection, maxResults, forceReload )
					.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>()
					{
						@Override
						public void onResult( 	final Leaderboards.LoadScoresResult result)
						{
							if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
							{								
								com.google.android.gms.games.leaderboard.Leaderboard   	googleLeaderboard 	= result.getLeaderboard();
								com.elsarix.extension.gameservices.objects.Leaderboard leaderboard    		= GooglePlayGameServiceUtils.fromLeaderboard( googleLeaderboard );
			
								ArrayList<com.elsarix.extension.gameservices.objects.LeaderboardScore> scores = new ArrayList<com.elsarix.extension.gameservices.objects.LeaderboardScore>();
								
								LeaderboardScoreBuffer googleScores = result.getScores();
								for( com.google.android.gms.games.leaderboard.LeaderboardScore googleScore : googleScores )
								{
									scores.add( GooglePlayGameServiceUtils.fromLeaderboardScore( googleScore ) );
								}
								googleScores.release();

								_dispatcher.dispatchEvent( "leaderboard:playercenteredscores:loaded",  LeaderboardEvent.formatScoresForEvent( leaderboard, scores ) );
							}
							else
							{
								_dispatcher.dispatchEvent( "leaderboard:playercenteredscores:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
							}
						}
					});
		}
    }


    public void loadPlayerScore( String leaderboardId, String span, String collection )
    {
		if (_baseService.isInitialised())
		{
			int gpgSpan = GooglePlayGameServiceUtils.convertLeaderboardSpan( span );		
			int gpgCollection = GooglePlayGameServiceUtils.convertLeaderboardCollection( collection );		
			Games.Leaderboards.loadCurrentPlayerLeaderboardScore( _baseService.getHelper().getApiClient(),
                    leaderboardId, gpgSpan, gpgCollection )
					.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>()
					{
						@Override
						public void onResult( 	final Leaderboards.LoadPlayerScoreResult result)
						{
							if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
							{
                                // This result carries a single score and no leaderboard metadata.
                                com.google.android.gms.games.leaderboard.LeaderboardScore gpgScore = result.getScore();
                                if (gpgScore != null)
                                {
                                    // The event therefore gets a Leaderboard holding only the
                                    // requested id, with an empty display name and score order,
                                    // and a one-entry score list.
                                    Leaderboard leaderboard = new Leaderboard();
                                    leaderboard.id = leaderboardId;
                                    leaderboard.displayName = "";
                                    leaderboard.scoreOrder = "";

                                    ArrayList<LeaderboardScore> scores = new ArrayList<LeaderboardScore>();

                                    scores.add( GooglePlayGameServiceUtils.fromLeaderboardScore( gpgScore ) );

                                    _dispatcher.dispatchEvent( "leaderboard:playerscore:loaded", LeaderboardEvent.formatScoresForEvent( leaderboard, scores ) );
                                }
                                else
                                {
                                    // A null score is still reported as an error despite the OK
                                    // status, and the payload is the formatted OK status.
                                    _dispatcher.dispatchEvent( "leaderboard:playerscore:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
                                }
							}
							else
							{
								_dispatcher.dispatchEvent( "leaderboard:playerscore:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
							}
						}
					});
		}
    }


	
    public void submitScore( String leaderboardId, long score, String metadata )
    {
		if (_baseService.isInitialised())
		{
			// The immediate variant returns a pending result, so the callback can report the
			// outcome; success dispatches an event with an empty payload.
			Games.Leaderboards.submitScoreImmediate( _baseService.getHelper().getApiClient(), leaderboardId, score, metadata )
				.setResultCallback(new ResultCallback<Leaderboards.SubmitScoreResult>()
				{
					@Override
					public void onResult( 	final Leaderboards.SubmitScoreResult result)
					{
						if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
						{
							_dispatcher.dispatchEvent( "leaderboard:submitscore:success", "" );
						}
						else
						{
							_dispatcher.dispatchEvent( "leaderboard:submitscore:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
						}
					}
				});
		}
    }



    public void displayLeaderboardUI(  String leaderboardId  )
    {
        if (_baseService.isInitialised())
        {
            // A null or empty id opens the list of all leaderboards; any other id opens that
            // single board.
            if (leaderboardId != null && !leaderboardId.equals( "" ))
            {
                Intent intent = Games.Leaderboards.getLeaderboardIntent( _baseService.getHelper().getApiClient(), leaderboardId );
                _baseService.getBaseActivity().startActivityForResult( intent, RC_DISPLAY_LEADERBOARD_UI );
            }
            else
            {
                Intent intent = Games.Leaderboards.getAllLeaderboardsIntent( _baseService.getHelper().getApiClient() );
                // Both branches use the same request code, so closing either screen yields the
                // same leaderboard:ui:closed event.
                _baseService.getBaseActivity().startActivityForResult( intent, RC_DISPLAY_LEADERBOARD_UI );
            }
        }
    }


	/**
	 * Request code shared by both leaderboard screens and matched in onActivityResult.
	 */
	public static final int RC_DISPLAY_LEADERBOARD_UI = 98560001;	
	
	
	@Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
		switch (requestCode)
		{
            case RC_DISPLAY_LEADERBOARD_UI:
                // Dispatched whatever resultCode the screen returned, with an empty payload;
                // results for other request codes are ignored here.
                _dispatcher.dispatchEvent( "leaderboard:ui:closed", "" );
				break;
		}
	}
	

	
}
