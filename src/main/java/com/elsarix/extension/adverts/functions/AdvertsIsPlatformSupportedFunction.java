/*
 * Asks AdvertsManager whether the platform named in args[0] can run on this device, and returns
 * the answer to the caller as a Boolean object.
 */
package com.elsarix.extension.adverts.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;

public class AdvertsIsPlatformSupportedFunction implements FREFunction 
{
	public static String		TAG = AdvertsExtension.ID + "::" + AdvertsIsPlatformSupportedFunction.class.getSimpleName();
	

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Stays null when v is false or when reading the argument or building the result throws,
		// so the caller can receive null instead of false.
		FREObject returnValue = null;
		if (((AdvertsContext) context).v) {
			try
			{
				String platform = args[0].getAsString();
				Boolean supported = ((AdvertsContext) context).getManager().isPlatformSupported(platform);
				returnValue = FREObject.newObject(supported);
			}
			catch (Exception e)
			{
				Log.e(TAG, e.toString());
			}
		}
		return returnValue;
	}
	
}
