/*
 * Hides the interstitial through the manager and returns to ActionScript whether the manager
 * reports it hidden, as a Boolean.
 */
package com.elsarix.extension.adverts.functions.interstitials;

import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.platforms.AdvertsManager;

public class HideFunction extends InterstitialFunction 
{
	@Override
	protected FREObject call( AdvertsManager manager, FREObject[] args ) throws Exception
	{
		boolean hidden = manager.interstitials_hide();
		return FREObject.newObject( hidden );
	}
	
}
