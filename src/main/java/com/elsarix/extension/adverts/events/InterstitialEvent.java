/*
 * Builds the message sent with interstitial error events as a JSON object with "code" and
 * "message" fields.
 */
package com.elsarix.extension.adverts.events;

import com.elsarix.extension.adverts.util.FREUtils;

import org.json.JSONObject;

public class InterstitialEvent
{

	public static String formatErrorForEvent( int errorCode, String errorMessage )
	{
		// This empty string is returned as is if building the JSON throws; the exception is only
		// logged.
		String out = "";
		try
		{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put( "code", errorCode );
			jsonObj.put( "message", errorMessage );
			out = jsonObj.toString();
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return out;
	}

}
