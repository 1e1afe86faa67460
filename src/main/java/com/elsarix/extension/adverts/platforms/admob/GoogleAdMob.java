/*
 * Joins the banner handling shared in BannerPlatform to AdMob interstitials. The constructor
 * builds the banner and the interstitial from the same activity and dispatcher, so both report
 * events through the same channel. Each interstitial method passes straight through to the single
 * interstitial object and returns its answer unchanged.
 */
package com.elsarix.extension.adverts.platforms.admob;

import android.app.Activity;

import com.elsarix.extension.adverts.platforms.BannerPlatform;
import com.elsarix.extension.adverts.util.IEventDispatcher;

/**
 * Platform backed by AdMob: its banner and its interstitials.
 */
public class GoogleAdMob extends BannerPlatform
{

	private GoogleAdMobInterstitial _interstitial;



	public GoogleAdMob( Activity activity, IEventDispatcher dispatcher )
	{
		super( activity, new GoogleAdMobBanner( activity, dispatcher ) );

		_interstitial = new GoogleAdMobInterstitial( activity, dispatcher );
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
