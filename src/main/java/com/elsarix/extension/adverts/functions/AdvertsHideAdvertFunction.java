package com.elsarix.extension.adverts.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;

public class AdvertsHideAdvertFunction implements FREFunction 
{
	public static String		TAG = AdvertsExtension.ID + "::" + AdvertsHideAdvertFunction.class.getSimpleName();


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Any exception from hiding is swallowed without logging, and the caller always receives
		// null.
		if (((AdvertsContext) context).v) {
			try
			{
				((AdvertsContext) context).getManager().hideAdvert();
			}
			catch (Exception e)
			{
			}
		}
		return null;
	}
	
}
