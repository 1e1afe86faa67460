// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook;

import android.content.Context;

public final class FacebookSdk
{
	public static void sdkInitialize( Context applicationContext ) { }
}
