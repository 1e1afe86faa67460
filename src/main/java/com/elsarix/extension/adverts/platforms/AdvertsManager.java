/*
 * Owns at most one AdvertPlatform and routes every banner and interstitial call to it. The
 * platform is created by the first initialise call naming a known type, using the activity and
 * dispatcher given to the constructor. Until then, banner calls only log, interstitial calls do
 * nothing or return false, and getAdvertisingId returns "". Test details set at any time are
 * passed along at each banner show and interstitial load.
 */
package com.elsarix.extension.adverts.platforms;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;

import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.platforms.admob.GoogleAdMob;
import com.elsarix.extension.adverts.platforms.doubleclick.DoubleClick;
import com.elsarix.extension.adverts.util.FREUtils;
import com.elsarix.extension.adverts.util.IEventDispatcher;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class AdvertsManager 
{
	public static String			TAG = AdvertsExtension.ID + "::" + AdvertsManager.class.getSimpleName();
	
	/**
	 * Used both to build the platform and for the Google Play services availability check.
	 */
	private Activity						_activity = null;
	private IEventDispatcher				_dispatcher = null;
	
	/**
	 * Set only once, by initialise. Nothing here clears it, so after destroy it remains set.
	 */
	private AdvertPlatform					_platform = null;
	
	/**
	 * Read when showAdvert or interstitials_load runs, not when the platform is created, so
	 * changing it affects later calls only.
	 */
	private String							_testDetails = "";
	
	
	
	public AdvertsManager( Activity activity, IEventDispatcher dispatcher )
	{
		_activity = activity;
		_dispatcher = dispatcher;
	}
	
	
	
	/**
	 * Both ADMOB and DOUBLECLICK report true only when Google Play services returns
	 * ConnectionResult.SUCCESS. IAD and unknown types give false. A null platformType throws,
	 * because equals is called on it.
	 */
	public Boolean isPlatformSupported( String platformType )
	{
		Boolean supported = false;
		if (platformType.equals(AdvertPlatforms.ADVERT_PLATFORM_ADMOB)) {
			
			GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
			int result = googleAPI.isGooglePlayServicesAvailable( _activity );
			FREUtils.log(TAG, String.format("isPlatformSupported(%s) %d", platformType, result));
			supported =  result==ConnectionResult.SUCCESS;
			
		} else if (platformType.equals(AdvertPlatforms.ADVERT_PLATFORM_DOUBLECLICK)) {
			
			GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
			int result = googleAPI.isGooglePlayServicesAvailable( _activity );
			FREUtils.log(TAG, String.format("isPlatformSupported(%s) %d", platformType, result));
			supported =  result==ConnectionResult.SUCCESS;
			
		} else if (platformType.equals(AdvertPlatforms.ADVERT_PLATFORM_IAD)) {
			// not supported
		}
		
		return supported;
		
	}
	
	
	
	
	
	/**
	 * First match wins. For example, ADVERT_PLATFORM_ADMOB followed by ADVERT_PLATFORM_DOUBLECLICK
	 * leaves AdMob in place. An unknown type logs and leaves _platform null, so a later call can
	 * still succeed.
	 */
	public void initialise( String platformType, String accountId )
	{
		FREUtils.log(TAG, String.format("initialise(%s,%s)", platformType, accountId));
		if ( _platform==null ) 
		{
			if (platformType.equals(AdvertPlatforms.ADVERT_PLATFORM_ADMOB)) 
			{
				// The field is set before initialise runs. If the platform's initialise throws,
				// _platform stays set, and later initialise calls are still ignored.
				_platform = new GoogleAdMob( _activity, _dispatcher );	
				_platform.initialise(accountId);
			}
			else if (platformType.equals(AdvertPlatforms.ADVERT_PLATFORM_DOUBLECLICK)) 
			{
				_platform = new DoubleClick( _activity, _dispatcher );	
				_platform.initialise(accountId);
			} 
			else 
			{
				FREUtils.log(TAG, "UNSUPPORTED PLATFORM");
			}
		}
	}
	
	
	
	
	public void showAdvert( Rect size, String verticalAlign, String horizontalAlign, String accountId)
	{
		FREUtils.log(TAG, String.format("showAdvert( %s, %s, %s, %s )", size, verticalAlign, horizontalAlign, accountId));
		
		if ( _platform!=null )
		{
			// Position and alignment are bundled into an AdvertPosition. The current _testDetails
			// go with every show request.
			_platform.banner_show(new AdvertPosition(size, verticalAlign, horizontalAlign), accountId, _testDetails);
		}
		else 
		{
			FREUtils.log(TAG, "PLATFORM NOT INITITIALISED" );
		}
	}
	
	
	
	
	public void hideAdvert()
	{
		FREUtils.log(TAG, "hideAdvert");
		if ( _platform!=null )
		{
			_platform.banner_hide();
		}
		else 
		{
			FREUtils.log(TAG, "PLATFORM NOT INITITIALISED" );
		}
	}
	
	
	
	
	public void refreshAdvert()
	{
		FREUtils.log(TAG, "refreshAdvert");
		if ( _platform!=null )
		{
			_platform.banner_refresh();
		}
		else 
		{
			Log.e(TAG, "UNSUPPORTED PLATFORM" );
		}
	}
	
	
	
	
	public void setTestDetails( String details )
	{
		_testDetails = details;
	}
	
	
	
	
	/**
	 * Returns "" when no platform exists, so callers cannot tell an uninitialised manager from an
	 * empty ID.
	 */
	public String getAdvertisingId()
	{
		String id = "";
		if (_platform!=null) {
			id = _platform.advertisingId();
		} else {
			FREUtils.log(TAG, "Unsupported platform");
		}
		
		return id;
	}
	
	
	
	
	/**
	 * Hides both the banner and any interstitial, but ignores the interstitial result and keeps
	 * _platform, so the manager can still be used afterwards.
	 */
	public void destroy()
	{
		if ( _platform!=null )
		{
			_platform.banner_hide();
			_platform.interstitials_hide();
		}
	}
	
	
	
	
	/**
	 * This method and the interstitial methods below return false without a platform. False
	 * therefore covers both "no platform" and the platform's own negative answer.
	 */
	public boolean interstitials_isSupported()
	{
		if (_platform != null) 
		{
			return _platform.interstitials_isSupported();
		}
		return false;
	}
	
	
	
	
	/**
	 * Without a platform this silently does nothing and, unlike the banner methods, does not log.
	 */
	public void interstitials_load( String accountId )
	{
		if (_platform != null) 
		{
			_platform.interstitials_load(accountId, _testDetails);
		}
	}
	
	
	
	
	public boolean interstitials_isReady()
	{
		if (_platform != null) 
		{
			return _platform.interstitials_isReady();
		}
		return false;
	}
	
	
	
	
	public boolean interstitials_show()
	{
		if (_platform != null) 
		{
			return _platform.interstitials_show();
		}
		return false;
	}
	
	
	
	
	public boolean interstitials_hide()
	{
		if (_platform != null) 
		{
			return _platform.interstitials_hide();
		}
		return false;
	}
	
}
