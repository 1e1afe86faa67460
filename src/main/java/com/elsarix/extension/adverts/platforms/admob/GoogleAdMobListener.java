/*
 * Translates banner AdListener callbacks into AdvertEvent status events sent asynchronously
 * through an AdvertsContext, and asks the given RelativeLayout for a new layout pass when an ad
 * arrives. It is built with the context and the layout that holds the banner; a null context drops
 * every event.
 */
package com.elsarix.extension.adverts.platforms.admob;

import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.google.android.gms.ads.AdListener;

public class GoogleAdMobListener extends AdListener
{

    private AdvertsContext _context = null;
    /**
     * Used in onAdLoaded without a null check, so the constructor has to receive a real layout.
     */
    private RelativeLayout _layout = null;


    public GoogleAdMobListener( AdvertsContext context, RelativeLayout layout )
    {
        _context = context;
        _layout = layout;
    }


    @Override
    public void onAdClosed()
    {
        if (_context != null)
        {
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_DISMISSED, "" );
        }
    }

    @Override
    public void onAdFailedToLoad( int errorCode )
    {
        if (_context != null)
        {
            // The error code is sent as decimal text, for example 2 becomes "2".
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_ERROR, String.format( "%d", errorCode ) );
        }
    }

    @Override
    public void onAdLeftApplication()
    {
        if (_context != null)
        {
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_LEAVE, "" );
        }
    }

    @Override
    public void onAdOpened()
    {
        if (_context != null)
        {
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_PRESENT, "" );
        }
    }

    @Override
    public void onAdLoaded()
    {
        // forces repaint of adView when the ad has been received

        _layout.requestLayout();

        // The layout pass is requested before the received-ad event is sent, whether or not a
        // context is present.
        if (_context != null)
        {
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
        }
    }






}
