// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
// The stand-in's dialogs answer at once, so no activity result is ever waited for.
package com.facebook;

import android.content.Intent;

public class CallbackManager
{
	public boolean onActivityResult( int requestCode, int resultCode, Intent data )
	{
		return false;
	}

	public static class Factory
	{
		public static CallbackManager create()
		{
			return new CallbackManager();
		}
	}
}
