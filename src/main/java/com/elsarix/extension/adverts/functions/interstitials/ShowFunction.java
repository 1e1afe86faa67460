/*
 * Shows the loaded interstitial through the manager and returns to ActionScript whether the
 * manager reports it shown, as a Boolean.
 */
package com.elsarix.extension.adverts.functions.interstitials;

import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.platforms.AdvertsManager;

public class ShowFunction extends InterstitialFunction 
{
	@Override
	protected FREObject call( AdvertsManager manager, FREObject[] args ) throws Exception
	{
		boolean shown = manager.interstitials_show();
		return FREObject.newObject( shown );
	}
	
}
