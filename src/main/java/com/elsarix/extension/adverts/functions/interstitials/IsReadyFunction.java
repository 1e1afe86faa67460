package com.elsarix.extension.adverts.functions.interstitials;

import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.platforms.AdvertsManager;

public class IsReadyFunction extends InterstitialFunction 
{
	public static String TAG = IsReadyFunction.class.getSimpleName();
	

	@Override
	protected FREObject call( AdvertsManager manager, FREObject[] args ) throws Exception
	{
		// False comes back both when no platform is initialised and when nothing is ready.
		boolean ready = manager.interstitials_isReady();
		return FREObject.newObject( ready );
	}
	
}
