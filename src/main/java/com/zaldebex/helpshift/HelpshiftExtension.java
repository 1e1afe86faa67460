/*
 * Entry point for the AIR runtime. Each createContext builds a new HelpshiftContext and stores it
 * in a static field, which the asynchronous notification handler reads to send events. dispose
 * clears both static fields.
 */
package com.zaldebex.helpshift;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class HelpshiftExtension implements FREExtension
{

	public final static String TAG = "air.com.helpshift";

	public static FREContext extensionContext = null;
	
	public static Context appContext = null;

	@Override
	public FREContext createContext(String contextType)
	{
		Log.d(TAG, "HelpshiftExtension CreateContext " + contextType);
		// Replaces any earlier context, so later events go to the most recent one.
		extensionContext = new HelpshiftContext();
		return extensionContext;
	}

	@Override
	public void dispose()
	{
		Log.d(TAG, "HelpshiftExtension dispose ");
		extensionContext = null;
		appContext = null;
	}

	@Override
	public void initialize()
	{
		Log.d(TAG, "HelpshiftExtension initialize");
	}

}
