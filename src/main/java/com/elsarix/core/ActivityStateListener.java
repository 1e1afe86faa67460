package com.elsarix.core;

import android.content.Intent;

import com.adobe.air.AndroidActivityWrapper;

/**
 * Base of the classes that wait for an activity result: each registers with the AIR runtime's
 * activity wrapper, which hands it the results of the AIR activity.
 */
public abstract class ActivityStateListener implements AndroidActivityWrapper.ActivityResultCallback
{

	public ActivityStateListener()
	{
		AndroidActivityWrapper.GetAndroidActivityWrapper().addActivityResultListener( this );
	}


	@Override
	public abstract void onActivityResult( int requestCode, int resultCode, Intent data );

}
