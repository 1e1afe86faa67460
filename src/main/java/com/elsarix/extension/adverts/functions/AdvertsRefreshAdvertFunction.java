/*
 * Forwards a banner refresh to AdvertsManager when the context's v is true. It always returns
 * null, and errors only go to the Android log.
 */
package com.elsarix.extension.adverts.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;

public class AdvertsRefreshAdvertFunction implements FREFunction 
{
	public static String		TAG = AdvertsExtension.ID + "::" + AdvertsRefreshAdvertFunction.class.getSimpleName();
	
	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		if (((AdvertsContext) context).v) {
			try
			{
				((AdvertsContext) context).getManager().refreshAdvert();
			}
			catch (Exception e)
			{
				Log.e(TAG, e.toString());
			}
		}
		return null;
	}
	
}
