/*
 * Asks the manager whether interstitials are supported and returns the answer as an ActionScript
 * Boolean; when the key flag is unset, the base class returns null instead.
 */
package com.elsarix.extension.adverts.functions.interstitials;

import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.platforms.AdvertsManager;

public class IsSupportedFunction extends InterstitialFunction 
{
	@Override
	protected FREObject call( AdvertsManager manager, FREObject[] args ) throws Exception
	{
		// False when no platform is initialised.
		boolean supported = manager.interstitials_isSupported();
		return FREObject.newObject( supported );
	}
	
}
