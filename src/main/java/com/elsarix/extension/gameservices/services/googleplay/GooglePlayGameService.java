/*
 * Ties one activity to the Play Games client and to five service objects: achievements,
 * leaderboards, players, auth tokens and saved games. The constructor makes all five at once and
 * passes each this service, so they can reach the helper and the activity later; four of them also
 * get the dispatcher. initialise must run after construction to create and connect the client, as
 * GameServicesContext.getService does. Until then, and whenever Play services are unavailable,
 * getHelper returns null and isInitialised and isSignedIn return false.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import android.app.Activity;

import com.elsarix.core.utils.IEventDispatcher;
import com.elsarix.extension.gameservices.services.IAchievements;
import com.elsarix.extension.gameservices.services.IAuthUtil;
import com.elsarix.extension.gameservices.services.ILeaderboards;
import com.elsarix.extension.gameservices.services.IPlayers;
import com.elsarix.extension.gameservices.services.ISavedGames;
import com.elsarix.extension.gameservices.util.FREUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The Google Play game service for one activity: the API client the services share, and the
 * services themselves, which report to the dispatcher.
 */
public class GooglePlayGameService
{

    public static final String TAG = GooglePlayGameService.class.getSimpleName();

    // ----------------------------------------------------------------------
    //
    //   Properties
    //
    // ----------------------------------------------------------------------
    private Activity        _activity       = null;
    /**
     * Stays null unless initialise finds Play services available, which makes it the flag that
     * isInitialised reads.
     */
    private GameHelper      _helper         = null;

    private IAchievements   _achievements;
    private ILeaderboards   _leaderboards;
    private IPlayers        _players;
    private IAuthUtil       _authUtil;
    private ISavedGames     _savedGames;


    // ----------------------------------------------------------------------
    //
    //   Constructor
    //
    // ----------------------------------------------------------------------

    public GooglePlayGameService( Activity activity, IEventDispatcher dispatcher )
    {
        _activity       = activity;

        // The services exist even when Play services are missing, so the getters below never
        // return null.
        _achievements   = new GooglePlayAcheivements( this, dispatcher );
        _leaderboards   = new GooglePlayLeaderboards( this, dispatcher );
        _players        = new GooglePlayPlayers( this, dispatcher );
        // Only the auth util gets no dispatcher.
        _authUtil       = new GooglePlayAuthUtil( this );
        _savedGames     = new GooglePlaySavedGames( this, dispatcher );
    }


    // ----------------------------------------------------------------------
    //
    //   fn
    //
    // ----------------------------------------------------------------------

    /**
     * Builds the API client and signs in, when Play services are available.
     */
    public void initialise()
    {
        // Returns a ConnectionResult code; any value other than SUCCESS is logged and leaves
        // _helper null.
        int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable( _activity );
        FREUtils.log( TAG, "initialise(): Play services %d", available );
        if (available == ConnectionResult.SUCCESS)
        {
            _helper = new GameHelper( _activity );
            // connect is asynchronous in GoogleApiClient, so isSignedIn can still be false right
            // after initialise returns.
            _helper.getApiClient().connect();
        }
    }


    public GameHelper getHelper()
    {
        return _helper;
    }


    public Activity getBaseActivity()
    {
        return _activity;
    }


    public boolean isInitialised()
    {
        return _helper != null;
    }


    public boolean isSignedIn()
    {
        // isInitialised is checked first, so a null _helper is never dereferenced.
        return isInitialised() && _helper.getApiClient().isConnected();
    }


    public IAchievements getAchievements()
    {
        return _achievements;
    }


    public ILeaderboards getLeaderboards()
    {
        return _leaderboards;
    }


    public IPlayers getPlayers()
    {
        return _players;
    }


    public IAuthUtil getAuthUtil()
    {
        return _authUtil;
    }


    public ISavedGames getSavedGames()
    {
        return _savedGames;
    }

}
