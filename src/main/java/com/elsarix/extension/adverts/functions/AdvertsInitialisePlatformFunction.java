/*
 * Reads a platform type from args[0] and an account ID from args[1] and hands them to
 * AdvertsManager.initialise when the context's v is true. The manager ignores this once a platform
 * exists, so only the first successful call takes effect.
 */
package com.elsarix.extension.adverts.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;

public class AdvertsInitialisePlatformFunction implements FREFunction 
{
	public static String		TAG = AdvertsExtension.ID + "::" + AdvertsInitialisePlatformFunction.class.getSimpleName();
	

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		if (((AdvertsContext) context).v) {
			// Failures, including a missing argument, go only to the Android error log and not to
			// FREUtils.handleException, and the caller gets null either way.
			try
			{
				String platform = args[0].getAsString();
				String accountId = args[1].getAsString();
				((AdvertsContext) context).getManager().initialise(platform, accountId);
			}
			catch (Exception e)
			{
				Log.e(TAG, e.toString());
			}
		}
		return null;
	}
	
}
