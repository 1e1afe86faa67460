/*
 * Builds JSON event text for an auth token under "token", or for an error as an object with a
 * numeric "code" and a "message".
 */
package com.elsarix.extension.gameservices.events;

import com.elsarix.extension.gameservices.util.FREUtils;

public class AuthUtilEvent
{

	public static String formatTokenForEvent( String token )
	{
		return FREUtils.formatForEvent( "token", token );
	}


	public static String formatErrorForEvent( int code, String message )
	{
		return FREUtils.formatForEvent( "code", code, "message", message );
	}

}
