/*
 * Player service for Play Games that reports itself as unsupported and makes no request for
 * friends. It keeps the base service and dispatcher it is given, but no method here calls either
 * of them, so it never dispatches an event.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import com.elsarix.core.utils.IEventDispatcher;
import com.elsarix.extension.gameservices.services.IPlayers;

public class GooglePlayPlayers implements IPlayers
{

    public static final String TAG              = GooglePlayPlayers.class.getSimpleName();

    // ----------------------------------------------------------------------
    //
    //   Properties
    //
    // ----------------------------------------------------------------------
    private GooglePlayGameService   _baseService	= null;
    private IEventDispatcher        _dispatcher		= null;
    

    // ----------------------------------------------------------------------
    //
    //   Constructor
    //
    // ----------------------------------------------------------------------

    public GooglePlayPlayers(   GooglePlayGameService baseService,
								IEventDispatcher dispatcher )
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
        // Returns false, so callers checking support treat player features as unavailable on this
        // service.
        return false;
    }


	public boolean loadPlayerFriends()
    {
		// Returns false at once without any service call or event, so no friends result ever
		// reaches the dispatcher.
		return false;
    }
}
