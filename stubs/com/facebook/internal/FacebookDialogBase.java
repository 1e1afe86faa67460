// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
// A dialog answers cancelled at once; the content last shown is kept for a test to read.
package com.facebook.internal;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public abstract class FacebookDialogBase<CONTENT, RESULT>
{
	private static Object lastShown = null;

	private FacebookCallback<RESULT> _callback = null;

	protected FacebookDialogBase( Activity activity ) { }

	public void registerCallback( CallbackManager callbackManager, FacebookCallback<RESULT> callback )
	{
		_callback = callback;
	}

	public void show( CONTENT content )
	{
		lastShown = content;
		if (_callback != null) _callback.onCancel();
	}

	/**
	 * Read-back for tests: the content of the dialog shown last.
	 */
	public static Object getLastShown()
	{
		return lastShown;
	}
}
