/*
 * Wraps the activity's runtime permission calls. The single-permission checks feed the array
 * forms, which answer for the whole set together. Requests go to the activity under the fixed code
 * REQUEST_PERMISSIONS, so whatever handles the activity's permission result must match that code.
 * The dispatcher passed to the constructor is not kept.
 */
package com.elsarix.extension.permissions.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.elsarix.extension.permissions.util.FREUtils;
import com.elsarix.extension.permissions.util.IEventDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests through the activity (API 23).
 */
public class Authorisation
{

	private static final String TAG = Authorisation.class.getSimpleName();

	/**
	 * Request code sent with every request; Android returns it with the matching permission
	 * result.
	 */
	public static final int REQUEST_PERMISSIONS = 98560051;

	private Activity _activity;


	////////////////////////////////////////////////////////////////
	//
	//	Constructor
	//
	public Authorisation( Activity activity, IEventDispatcher dispatcher )
	{
		_activity = activity;
	}


	////////////////////////////////////////////////////////////////
	//
	//	PUBLIC INTERFACE
	//
	public boolean hasPermissions( String[] permissions )
	{
		for (String permission : permissions)
		{
			// Stops at the first permission that is not granted; an empty array gives true.
			if (!hasPermission( permission )) return false;
		}
		return true;
	}


	public boolean shouldExplainPermissions( String[] permissions )
	{
		for (String permission : permissions)
		{
			// Returns true as soon as one permission needs a rationale; an empty array gives
			// false.
			if (shouldExplainPermission( permission )) return true;
		}
		return false;
	}


	/**
	 * Asks the activity for the permissions not yet granted; false when there are none to ask for.
	 */
	public boolean requestPermissions( String[] permissions )
	{
		List<String> missing = new ArrayList<String>();
		for (String permission : permissions)
		{
			// Only ungranted permissions are asked for. For example, with CAMERA ungranted and
			// INTERNET granted, only CAMERA is sent.
			if (!hasPermission( permission )) missing.add( permission );
		}
		FREUtils.log( TAG, "requestPermissions( %s )", missing );
		// When everything is already granted, nothing is requested, so no permission result
		// follows a false return.
		if (missing.isEmpty()) return false;

		_activity.requestPermissions( missing.toArray( new String[0] ), REQUEST_PERMISSIONS );
		return true;
	}


	public boolean hasPermission( String permission )
	{
		return _activity.checkSelfPermission( permission ) == PackageManager.PERMISSION_GRANTED;
	}


	public boolean shouldExplainPermission( String permission )
	{
		return _activity.shouldShowRequestPermissionRationale( permission );
	}

}
