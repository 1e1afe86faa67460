/*
 * Stores the string in args[0] on AdvertsManager. The manager then passes it to every later banner
 * show and interstitial load, so it must be set before those calls to affect them.
 */
package com.elsarix.extension.adverts.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;

public class AdvertsSetTestDetailsFunction implements FREFunction 
{
	public static String		TAG = AdvertsExtension.ID + "::" + AdvertsSetTestDetailsFunction.class.getSimpleName();
	
	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		if (((AdvertsContext) context).v) {
			try
			{
				String details = args[0].getAsString();
				((AdvertsContext) context).getManager().setTestDetails(details);
			}
			catch (Exception e)
			{
				Log.e(TAG, e.toString());
			}
		}
		return null;
	}
	
}
