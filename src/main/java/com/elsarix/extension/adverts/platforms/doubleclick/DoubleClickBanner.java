/*
 * Shows a smart-sized publisher banner from the Google Mobile Ads SDK's doubleclick package over
 * the host activity and reports its events through an IEventDispatcher. load makes the
 * PublisherAdView once and sends a PublisherAdRequest. show stores a position and lays the view
 * out in a RelativeLayout that FREUtils.addViewToAIR adds to the host. refresh requests again into
 * the same view, and hide removes and destroys it. The class listens to its own view, so SDK
 * callbacks become AdvertEvent dispatches, and onAdLoaded applies the stored position again.
 */
package com.elsarix.extension.adverts.platforms.doubleclick;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.Banner;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.elsarix.extension.adverts.util.FREUtils;
import com.elsarix.extension.adverts.util.IEventDispatcher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class DoubleClickBanner extends AdListener implements Banner
{

    public final static String TAG = DoubleClickBanner.class.getSimpleName();


    private PublisherAdView _adView = null;
    private Activity _activity;
    private IEventDispatcher _dispatcher;
    /**
     * Kept so refresh repeats the test-device choice from the last load; an empty string means a
     * plain request, and it must not be null since its length is read.
     */
    private String _testDetails;


    public DoubleClickBanner( Activity activity, IEventDispatcher dispatcher )
    {
        _activity = activity;
        _dispatcher = dispatcher;
    }


    /**
     * The view is made only when none exists, so accountId counts only on the first load after
     * construction or after hide; later calls just request another ad.
     */
    public void load( String accountId, String testDetails )
    {
        _testDetails = testDetails;

        if (_adView == null)
        {
            _adView = new PublisherAdView(_activity);
            _adView.setAdSizes( AdSize.SMART_BANNER );
            _adView.setAdUnitId( accountId );
        }

        PublisherAdRequest request;
        // A non-empty testDetails is sent as a test device id together with the emulator id.
        if (_testDetails.length() != 0)
        {
            request = new PublisherAdRequest.Builder()
                    .addTestDevice(PublisherAdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice(_testDetails)
                    .build();
        }
        else
        {
            request = new PublisherAdRequest.Builder().build();
        }

        // Attached before loadAd so this request's callbacks reach the handlers below.
        _adView.setAdListener( this );
        _adView.loadAd( request );
    }



    /**
     * Position from the last show, read again by onAdLoaded; hide leaves it set.
     */
    private AdvertPosition _position = null;

    /**
     * Before any load the position is only stored; it is applied once a later load succeeds and
     * onAdLoaded runs.
     */
    public void show( AdvertPosition position )
    {
        _position = position;

        if (_adView != null)
        {
            /**
             * Position when we have valid location/size
             */
            positionAndResizeView(_position);
        }
        else
        {
            FREUtils.log(TAG, "PublisherAdRequest not loaded");
        }
    }


    /**
     * Removes and destroys the view while _layout stays attached to the host for the next show.
     */
    public void hide()
    {
        if (_adView != null)
        {
            // The banner sits in _layout, which exists once the banner has been shown.
            if (_layout != null)
            {
                _layout.removeView( _adView );
            }

            // stop current ad from loading further ads
            _adView.destroy();
            _adView.setVisibility( View.GONE );
            // With the reference cleared, show logs and refresh does nothing until load builds a
            // new view.
            _adView = null;
        }
    }


    /**
     * Requests a new ad into the current view with the last testDetails; does nothing once hide
     * has run or before any load.
     */
    public void refresh()
    {
        if (_adView != null)
        {
            PublisherAdRequest request;
            if (_testDetails.length() != 0)
            {
                request = new PublisherAdRequest.Builder()
                        .addTestDevice(PublisherAdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice(_testDetails)
                        .build();
            }
            else
            {
                request = new PublisherAdRequest.Builder().build();
            }

            _adView.loadAd( request );
        }
    }



    /**
     * Container made on first positioning and added once to the host; it matches its parent's
     * size, so alignment is against that area.
     */
    private ViewGroup _layout;

    /**
     * Returns the ad view after attaching and aligning it; safe to repeat because the container is
     * made once and the view is only added when missing.
     */
    private ViewGroup positionAndResizeView( AdvertPosition position )
    {
        FREUtils.log( TAG, "positionAndResizeView()" );

        if (_adView != null)
        {
            if (_layout == null)
            {
                _layout = new RelativeLayout( _activity );
                _layout.setPadding( 0, 0, 0, 0 );

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.setMargins( 0, 0, 0, 0 );
                FREUtils.addViewToAIR(_layout, params);
            }

            // A view can have only one parent, so adding it again would throw; this check lets
            // show and onAdLoaded both position it.
            if (_layout.indexOfChild( _adView ) == -1)
            {
                _layout.addView( _adView );
            }

            // New params each time so earlier alignment rules are not kept.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Example: horizontalAlign 5 with verticalAlign 1 adds CENTER_HORIZONTAL and
            // ALIGN_PARENT_TOP, a top-centre banner; an unmatched code adds no rule, so that axis
            // stays at the left or top edge.
            if (params != null)
            {
                // horizontal: 3 left, 4 right, 5 centre
                switch (position.horizontalAlign)
                {
                    case 5:   params.addRule( RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE );  break;
                    case 3:   params.addRule( RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE ); break;
                    case 4:   params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE ); break;
                }
                // vertical: 1 top, 2 bottom, 5 middle
                switch (position.verticalAlign)
                {
                    case 2:   params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE );   break;
                    case 5:   params.addRule( RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE );   break;
                    case 1:   params.addRule( RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE );   break;
                }

                // x and y are left and top pixel margins applied on top of the rules; right and
                // bottom stay 0.
                params.setMargins( position.x, position.y, 0, 0 );

                _adView.setLayoutParams( params );
            }
        }
        else
        {
            FREUtils.log( TAG, "ERROR::adView is null?" );
        }

        return _adView;
    }


    //
    //	Event handling

    @Override
    public void onAdClosed()
    {
        // Every callback is forwarded as an AdvertEvent code and dropped when the dispatcher is
        // null.
        if (_dispatcher != null)
        {
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_DISMISSED, "");
        }
    }

    @Override
    public void onAdFailedToLoad( int errorCode )
    {
        if (_dispatcher != null)
        {
            // The error code travels as decimal text, for example 0 becomes "0".
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_EVENT_ERROR, String.format( "%d", errorCode ) );
        }
    }

    @Override
    public void onAdLeftApplication()
    {
        if (_dispatcher != null)
        {
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_LEAVE, "" );
        }
    }

    @Override
    public void onAdOpened()
    {
        if (_dispatcher != null)
        {
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_USER_EVENT_PRESENT, "" );
        }
    }

    @Override
    public void onAdLoaded()
    {
        /**
         * repositions if show was called before the ad had loaded
         */
        if (_position != null)
        {
            // Lays out a banner whose show came before its ad had arrived.
            positionAndResizeView( _position );
        }

        if (_dispatcher != null)
        {
            _dispatcher.dispatchEvent( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
        }
    }



}
