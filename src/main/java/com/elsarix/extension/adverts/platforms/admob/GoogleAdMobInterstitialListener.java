/*
 * Turns InterstitialAd callbacks into string-named interstitial events on an IEventDispatcher and
 * tells the owning GoogleAdMobInterstitial to drop its ad after a close or a failed load. Opening
 * and leaving the application send nothing, and with a null dispatcher no callback has any effect.
 */
package com.elsarix.extension.adverts.platforms.admob;

import com.elsarix.extension.adverts.events.InterstitialEvent;
import com.elsarix.extension.adverts.util.IEventDispatcher;
import com.google.android.gms.ads.AdListener;

public class GoogleAdMobInterstitialListener extends AdListener
{
    private GoogleAdMobInterstitial _interstitial;
    private IEventDispatcher _dispatcher;



    public GoogleAdMobInterstitialListener( GoogleAdMobInterstitial interstitial, IEventDispatcher dispatcher )
    {
        _interstitial = interstitial;
        _dispatcher = dispatcher;
    }


    @Override
    public void onAdClosed()
    {
        if (_dispatcher != null)
        {
            // handleDismiss runs before the event, so code reacting to the dismissal can call load
            // and get a new ad.
            _interstitial.handleDismiss();
            _dispatcher.dispatchEvent( "interstitial:dismissed", "" );
        }
    }
    
    

    @Override
    public void onAdFailedToLoad( int errorCode )
    {
        if (_dispatcher != null)
        {
            _interstitial.handleDismiss();
            // The error text comes from InterstitialEvent.formatErrorForEvent with the SDK code
            // and an empty message.
            _dispatcher.dispatchEvent( "interstitial:error", InterstitialEvent.formatErrorForEvent( errorCode, "" ) );
        }
    }


    @Override
    public void onAdLeftApplication()
    {
        
    }


    @Override
    public void onAdOpened()
    {
        
    }


    @Override
    public void onAdLoaded()
    {
        
        if (_dispatcher != null)
        {
            // After this event, show on the owner can succeed because isReady checks the loaded
            // ad.
            _dispatcher.dispatchEvent( "interstitial:loaded", "" );
        }
        
    }
    
    

}
