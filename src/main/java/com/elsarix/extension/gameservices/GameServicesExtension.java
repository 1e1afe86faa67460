/*
 * Entry point that stores each new GameServicesContext in the static FREUtils.context, where
 * FREUtils.dispatchEvent sends its events; initialize and dispose do nothing, so the last context
 * stays set.
 */
package com.elsarix.extension.gameservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.elsarix.extension.gameservices.util.FREUtils;

public class GameServicesExtension implements FREExtension
{

	@Override
	public void initialize()
	{
	}


	@Override
	public FREContext createContext( String contextType )
	{
		FREUtils.context = new GameServicesContext();
		return FREUtils.context;
	}


	@Override
	public void dispose()
	{
	}

}
