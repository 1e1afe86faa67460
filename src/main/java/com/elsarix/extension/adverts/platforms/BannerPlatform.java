/*
 * Keeps an account id and the device's advertising id, and passes every banner call to the one
 * Banner given at construction. initialise stores the account id and looks up the advertising id
 * on a new thread, so advertisingId() returns empty until that finishes, or for good if it fails.
 * Both initialise and banner_load store the account id, and banner_show falls back on it when
 * given an empty one.
 */
package com.elsarix.extension.adverts.platforms;

import android.app.Activity;
import android.content.Context;

import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * What the Google platforms share: the account id, the advertising id lookup and one banner,
 * reused across every load, show and hide.
 */
public abstract class BannerPlatform implements AdvertPlatform
{
	
	/**
	 * Built from the runtime class, so each subclass logs under its own name.
	 */
	protected final String TAG = AdvertsExtension.ID + "::" + getClass().getSimpleName();
	
	private String _accountId = "";
	private Activity _activity;

    private Banner _banner;
	private String _advertisingId = "";

	
	
	protected BannerPlatform( Activity activity, Banner banner )
	{
		_activity = activity;
        _banner = banner;
	}


    /**
     * @inheritDoc
     */
    public String advertisingId()
    {
        return _advertisingId;
    }

	
	/**
	 * @inheritDoc
	 */
	public void initialise( String accountId )
	{
		FREUtils.log( TAG, "initialise" );

		_accountId = accountId;

		final Context context = _activity.getApplicationContext();
		// The lookup blocks, so it runs on its own thread and initialise returns at once.
		new Thread( new Runnable() 
		{
			@Override
			public void run() 
			{
				try
				{
					_advertisingId = AdvertisingIdClient.getAdvertisingIdInfo( context ).getId();
					FREUtils.log( TAG, String.format( "advertisingId=%s", _advertisingId ) );
				}
				catch (Exception e)
				{
					FREUtils.handleException( e );
				}
			}
		}).start();
	}
	
	
	
	//	Banners
	
	
	/**
	 * @inheritDoc
	 */
	public void banner_load( String accountId, String testDetails )
	{
		FREUtils.log( TAG, "banner_load( %s, %s )", accountId, testDetails );

		_accountId = accountId;
        _banner.load( accountId, testDetails );
	}


    /**
     * @inheritDoc
     */
    public void banner_show( AdvertPosition position, String accountId, String testDetails )
    {
        FREUtils.log( TAG, "banner_show( %s, %s, %s )", position.toString(), accountId, testDetails );

        // Example: after banner_load("a", t), banner_show(p, "", t) loads "a"; a non-empty id is
        // used here but not stored.
        String _id = (accountId.equals("")) ? _accountId : accountId;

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

}
