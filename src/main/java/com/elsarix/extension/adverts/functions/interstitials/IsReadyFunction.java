package com.elsarix.extension.adverts.functions.interstitials;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.util.FREUtils;

public class IsReadyFunction implements FREFunction 
{
	public static String TAG = IsReadyFunction.class.getSimpleName();
	

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREUtils.log( TAG, "call()" );
		// Stays null if the guard fails or an exception occurs. False comes back both when no
		// platform is initialised and when nothing is ready.
		FREObject returnValue = null;
		
		if ( ((AdvertsContext) context).v )
		{
			try
			{
				boolean ready = ((AdvertsContext) context).getManager().interstitials_isReady();
				returnValue = FREObject.newObject( ready );
			}
			catch (Exception e)
			{
				FREUtils.handleException(context, e);
			}
		}
		return returnValue;
	}
	
}
