/*
 * Core FREUtils helpers plus a conversion from an ActionScript array to a Java String array.
 */
package com.elsarix.extension.permissions.util;

import com.adobe.fre.FREArray;

public class FREUtils extends com.elsarix.core.utils.FREUtils
{

	/**
	 * An ActionScript array of strings as a String[].
	 */
	public static String[] GetObjectAsArrayOfStrings( FREArray array ) throws Exception
	{
		// The length is cast from long; an element that is not a string makes getAsString throw,
		// and the error propagates.
		String[] result = new String[ (int) array.getLength() ];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = array.getObjectAt( i ).getAsString();
		}
		return result;
	}

}
