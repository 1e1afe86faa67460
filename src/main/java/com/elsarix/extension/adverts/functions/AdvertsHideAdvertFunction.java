/*
 * Passes a hide-banner request from the AIR side to the context's AdvertsManager, but only when
 * the context's v is true; with no platform initialised, the manager just logs.
 */
package com.elsarix.extension.adverts.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;

public class AdvertsHideAdvertFunction implements FREFunction 
{
	public static String		TAG = AdvertsExtension.ID + "::" + AdvertsHideAdvertFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Any exception from hiding is handled by FREUtils.handleException, and the caller always
		// receives null.
		if (((AdvertsContext) context).v) {
			try
			{
				((AdvertsContext) context).getManager().hideAdvert();
			}
			catch (Exception e)
			{
				FREUtils.handleException( context, e );
			}
		}
		return null;
	}
	
}
