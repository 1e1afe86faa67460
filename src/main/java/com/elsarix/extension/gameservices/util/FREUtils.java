package com.elsarix.extension.gameservices.util;

import android.util.Base64;

import com.adobe.fre.FREContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.List;

public class FREUtils extends com.elsarix.core.utils.FREUtils
{

	/**
	 * The context created last; dispatchEvent sends to it.
	 */
	public static FREContext context = null;


	public static void dispatchEvent( String type, String data )
	{
		context.dispatchStatusEventAsync( type, data );
	}


	/**
	 * JSON text of the given keys and values: an object's public fields become a JSON object, a
	 * list a JSON array, bytes Base64 text. Empty if it fails.
	 */
	public static String formatForEvent( Object... keysAndValues )
	{
		try
		{
			JSONObject json = new JSONObject();
			for (int i = 0; i < keysAndValues.length; i += 2)
			{
				json.put( (String) keysAndValues[i], toJSON( keysAndValues[i + 1] ) );
			}
			return json.toString();
		}
		catch (Exception e)
		{
			handleException( e );
			return "";
		}
	}


	private static Object toJSON( Object value ) throws Exception
	{
		if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean)
		{
			return value;
		}
		if (value instanceof byte[])
		{
			return Base64.encodeToString( (byte[]) value, Base64.NO_WRAP );
		}
		if (value instanceof List)
		{
			JSONArray array = new JSONArray();
			for (Object element : (List<?>) value) array.put( toJSON( element ) );
			return array;
		}
		JSONObject json = new JSONObject();
		for (Field field : value.getClass().getFields())
		{
			json.put( field.getName(), toJSON( field.get( value ) ) );
		}
		return json;
	}

}
