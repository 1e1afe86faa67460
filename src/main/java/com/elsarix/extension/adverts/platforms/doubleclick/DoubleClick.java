package com.elsarix.extension.adverts.platforms.doubleclick;

import android.app.Activity;

import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.platforms.AdvertPlatform;
import com.elsarix.extension.adverts.platforms.AdvertisingId;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.util.FREUtils;
import com.elsarix.extension.adverts.util.IEventDispatcher;

/**
 * Platform backed by DoubleClick banners only. The interstitial methods report no support and do
 * nothing.
 */
public class DoubleClick implements AdvertPlatform
{
	
	public static String TAG = AdvertsExtension.ID + "::" + DoubleClick.class.getSimpleName();
	
	private String _accountId = "";
	private Activity _activity;
	private IEventDispatcher _dispatcher;

    private DoubleClickBanner _banner;
	private AdvertisingId _advertisingId = null;

	
	
	public DoubleClick( Activity activity, IEventDispatcher dispatcher )
	{
		_activity = activity;
		_dispatcher = dispatcher;

        // One banner wrapper, reused across every load, show and hide.
        _banner = new DoubleClickBanner( _activity, _dispatcher );
	}


    /**
     * @inheritDoc
     */
    public String advertisingId()
    {
        // Empty until initialise() has started the lookup and it has finished.
        return (_advertisingId == null) ? "" : _advertisingId.get();
    }

	
	/**
	 * @inheritDoc
	 */
	public void initialise( String accountId )
	{
		FREUtils.log( TAG, "initialise" );

		_accountId = accountId;

		_advertisingId = new AdvertisingId( _activity.getApplicationContext() );
	}
	
	
	
	//	Banners
	
	
	/**
	 * @inheritDoc
	 */
	public void banner_load( String accountId, String testDetails )
	{
		FREUtils.log( TAG, "banner_load( %s, %s )", accountId, testDetails );

		// Stored as the fallback ad unit id for banner_show.
		_accountId = accountId;
        _banner.load( accountId, testDetails );
	}


    /**
     * @inheritDoc
     */
    public void banner_show( AdvertPosition position, String accountId, String testDetails )
    {
        FREUtils.log( TAG, "banner_show( %s, %s, %s )", position.toString(), accountId, testDetails );

        // An empty accountId falls back to the id from the last initialise() or banner_load(). The
        // id only takes effect when the banner has to create a new view.
        String _id = (accountId.equals("")) ? _accountId : accountId;

        // Each show sends a new ad request before positioning.
        _banner.load( _id, testDetails );
        _banner.show( position );
    }


    /**
     * @inheritDoc
     */
    public void banner_hide()
    {
        FREUtils.log( TAG, "banner_hide()" );

        _banner.hide();
    }
	
	
	/**
	 * @inheritDoc
	 */
	public void banner_refresh()
	{
		FREUtils.log( TAG, "banner_refresh()" );

        _banner.refresh();
	}


    //
    //  Interstitials

    /**
     * @inheritDoc
     */
    public boolean interstitials_isSupported()
    {
        // Interstitials are not offered on this platform.
        return false;
    }


    /**
     * @inheritDoc
     */
    public void interstitials_load( String accountId, String testDetails )
    {
    }


    public boolean interstitials_isReady()
    {
        return false;
    }

    public boolean interstitials_show()
    {
        return false;
    }

    /**
     * @inheritDoc
     */
    public boolean interstitials_hide()
    {
        return false;
    }
	
	
}
