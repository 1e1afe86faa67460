package com.elsarix.core.utils;

import android.util.Log;

/**
 * Logging and error reporting that every extension's util.FREUtils shares.
 */
public class FREUtils
{

	public static final String TAG = "FREUtils";


	/**
	 * Logs the message, formatted with the arguments when there are any.
	 */
	public static void log( String tag, String format, Object... args )
	{
		Log.d( tag, (args.length == 0) ? format : String.format( format, args ) );
	}


	public static void handleException( Exception e )
	{
		Log.e( TAG, String.valueOf( e.getMessage() ), e );
	}

}
