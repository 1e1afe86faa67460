package com.elsarix.extension.adverts.functions.interstitials;

import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.platforms.AdvertsManager;

public class LoadFunction extends InterstitialFunction 
{
	@Override
	protected FREObject call( AdvertsManager manager, FREObject[] args ) throws Exception
	{
		// args[0] is the ad unit id; the result arrives as an interstitial event.
		String accountId = args[0].getAsString();
		manager.interstitials_load( accountId );
		return null;
	}
	
}
