/*
 * Wraps a Google Mobile Ads InterstitialAd behind the Interstitial interface, holding one
 * full-screen ad at a time and showing it on request. load creates and requests an ad only when
 * none is held. GoogleAdMobInterstitialListener reports results to the dispatcher and calls
 * handleDismiss after a close or failed load, which drops the instance so the next load starts
 * over. hide does nothing and returns false.
 */
package com.elsarix.extension.adverts.platforms.admob;

import android.app.Activity;

import com.elsarix.extension.adverts.platforms.Interstitial;
import com.elsarix.extension.adverts.util.IEventDispatcher;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GoogleAdMobInterstitial implements Interstitial
{

    private Activity _activity;
    private InterstitialAd _interstitial = null;
    private IEventDispatcher _dispatcher;
    /**
     * One listener built in the constructor and attached to each new InterstitialAd.
     */
    private GoogleAdMobInterstitialListener _listener;
    


    public GoogleAdMobInterstitial( Activity activity, IEventDispatcher dispatcher )
    {
        _activity = activity;
        _dispatcher = dispatcher;
        _listener = new GoogleAdMobInterstitialListener( this, _dispatcher );
    }


    /**
     * @inheritDoc
     */
    public boolean isSupported()
    {
        return true;
    }


    /**
     * @inheritDoc
     */
    public void load( String accountId, String testDetails )
    {
        // While an ad is held, further load calls are ignored, even with a different accountId or
        // testDetails.
        if (_interstitial == null)
        {
            _interstitial = new InterstitialAd( _activity );
            _interstitial.setAdUnitId( accountId );

            _interstitial.setAdListener( _listener );

            AdRequest request;
            if (testDetails.length() != 0)
            {
                request = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice(testDetails)
                        .build();
            }
            else
            {
                request = new AdRequest.Builder().build();
            }

            _interstitial.loadAd( request );
        }
    }


    /**
     * @inheritDoc
     */
    public boolean isReady()
    {
        // False before any load and after handleDismiss; otherwise the SDK's loaded state decides.
        return (_interstitial != null) ? _interstitial.isLoaded() : false;
    }


    /**
     * @inheritDoc
     */
    public boolean show()
    {
        // Returns false and shows nothing if no ad has finished loading.
        if (isReady())
        {
            _interstitial.show();
            return true;
        }
        return false;
    }


    /**
     * @inheritDoc
     */
    public boolean hide()
    {
        return false;
    }


    public void handleDismiss()
    {
        if (_interstitial != null)
        {
            // Dropping the ad lets the next load create and request a new one.
            _interstitial = null;
        }
    }

}
