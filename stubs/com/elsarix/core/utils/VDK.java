// Stand-in for the extension vendor's key check, whose scheme is not known here: it refuses every
// key.
package com.elsarix.core.utils;

import android.app.Activity;

public class VDK
{
	public static boolean v( Activity activity, String key, int extensionId )
	{
		return false;
	}
}
