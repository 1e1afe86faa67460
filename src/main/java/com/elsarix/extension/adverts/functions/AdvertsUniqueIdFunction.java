/*
 * Returns an identifier string chosen by args[0]. The value "advertising" asks the initialised
 * platform through AdvertsManager, and any other value reads the device's
 * Settings.Secure.ANDROID_ID.
 */
package com.elsarix.extension.adverts.functions;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;

public class AdvertsUniqueIdFunction implements FREFunction 
{
	public static String		TAG = AdvertsExtension.ID + "::" + AdvertsShowAdvertFunction.class.getSimpleName();
	

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Stays null when v is false or on any exception, which FREUtils.handleException receives.
		FREObject returnValue = null;
		
		try
		{
			if (((AdvertsContext) context).v) {
	            String type = args[0].getAsString();
	            String id = "";
	            if ("advertising".equals(type)) {
		            // AdvertsManager returns an empty string here when no platform has been
		            // initialised, so the caller gets "" and not null in that case.
		            id = ((AdvertsContext) context).getManager().getAdvertisingId();
	            } else {
	        		id = Settings.Secure.getString(context.getActivity().getContentResolver(),
			                Settings.Secure.ANDROID_ID); 
	            }
	            returnValue = FREObject.newObject(id);
	            
			}
		} catch (Exception e) {
			FREUtils.handleException(context, e);
		}
		return returnValue;
	}
	
}
