package com.elsarix.extension.adverts.functions.interstitials;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.platforms.AdvertsManager;
import com.elsarix.extension.adverts.util.FREUtils;

/**
 * The interstitial functions: each forwards one call to the context's manager, behind the key
 * flag v.
 */
public abstract class InterstitialFunction implements FREFunction 
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREUtils.log( getClass().getSimpleName(), "call()" );
		// Stays null if the guard fails or an exception occurs.
		FREObject returnValue = null;
		
		if ( ((AdvertsContext) context).v )
		{
			try
			{
				returnValue = call( ((AdvertsContext) context).getManager(), args );
			}
			catch (Exception e)
			{
				FREUtils.handleException(context, e);
			}
		}
		return returnValue;
	}


	protected abstract FREObject call( AdvertsManager manager, FREObject[] args ) throws Exception;
	
}
