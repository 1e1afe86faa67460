package com.elsarix.extension.adverts.platforms.admob;

import android.app.Activity;

import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.platforms.AdvertPlatform;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.AdvertisingId;
import com.elsarix.extension.adverts.util.FREUtils;
import com.elsarix.extension.adverts.util.IEventDispatcher;

/**
 * Platform backed by AdMob: one banner and one interstitial.
 */
public class GoogleAdMob implements AdvertPlatform
{

	public static String TAG = AdvertsExtension.ID + "::" + GoogleAdMob.class.getSimpleName();

	private String _accountId = "";
	private Activity _activity;

	private GoogleAdMobBanner _banner;
	private GoogleAdMobInterstitial _interstitial;
	private AdvertisingId _advertisingId = null;



	public GoogleAdMob( Activity activity, IEventDispatcher dispatcher )
	{
		_activity = activity;

		_banner = new GoogleAdMobBanner( _activity, dispatcher );
		_interstitial = new GoogleAdMobInterstitial( _activity, dispatcher );
	}


	public String advertisingId()
	{
		return (_advertisingId == null) ? "" : _advertisingId.get();
	}


	public void initialise( String accountId )
	{
		FREUtils.log( TAG, "initialise" );

		_accountId = accountId;
		_advertisingId = new AdvertisingId( _activity.getApplicationContext() );
	}



	//	Banners


	public void banner_load( String accountId, String testDetails )
	{
		FREUtils.log( TAG, "banner_load( %s, %s )", accountId, testDetails );

		_accountId = accountId;
		_banner.load( accountId, testDetails );
	}


	/**
	 * An empty accountId falls back to the id from the last initialise() or banner_load().
	 */
	public void banner_show( AdvertPosition position, String accountId, String testDetails )
	{
		FREUtils.log( TAG, "banner_show( %s, %s )", accountId, testDetails );

		_banner.load( (accountId.equals( "" )) ? _accountId : accountId, testDetails );
		_banner.show( position );
	}


	public void banner_hide()
	{
		_banner.hide();
	}


	public void banner_refresh()
	{
		_banner.refresh();
	}



	//	Interstitials


	public boolean interstitials_isSupported()
	{
		return _interstitial.isSupported();
	}


	public void interstitials_load( String accountId, String testDetails )
	{
		_interstitial.load( accountId, testDetails );
	}


	public boolean interstitials_isReady()
	{
		return _interstitial.isReady();
	}


	public boolean interstitials_show()
	{
		return _interstitial.show();
	}


	public boolean interstitials_hide()
	{
		return _interstitial.hide();
	}

}
