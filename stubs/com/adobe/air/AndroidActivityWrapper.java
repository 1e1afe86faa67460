// Stand-in for the Adobe AIR runtime's activity wrapper (host side), written for this project's
// calls: extensions listen for the AIR activity's results; the host delivers them.
package com.adobe.air;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidActivityWrapper
{
	public interface ActivityResultCallback
	{
		void onActivityResult( int requestCode, int resultCode, Intent intent );
	}

	private static final AndroidActivityWrapper INSTANCE = new AndroidActivityWrapper();

	private final List<ActivityResultCallback> _listeners = new CopyOnWriteArrayList<ActivityResultCallback>();

	public static AndroidActivityWrapper GetAndroidActivityWrapper()
	{
		return INSTANCE;
	}

	public void addActivityResultListener( ActivityResultCallback listener )
	{
		_listeners.add( listener );
	}

	/**
	 * Host side: a result of the AIR activity, handed to every listener.
	 */
	public void onActivityResult( int requestCode, int resultCode, Intent intent )
	{
		for (ActivityResultCallback listener : _listeners) listener.onActivityResult( requestCode, resultCode, intent );
	}
}
