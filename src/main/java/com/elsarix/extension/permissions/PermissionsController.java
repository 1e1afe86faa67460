/*
 * Answers permission queries and requests by delegating to an Authorisation object built from the
 * activity and the dispatcher. It keeps a current permission set, the camera permission until
 * setPermissions replaces it, and the batch methods check or request that set. The per-permission
 * methods ignore the set. Status is reported as "authorised", "should_explain" or
 * "not_determined", tested in that order.
 */
package com.elsarix.extension.permissions;

import android.Manifest;
import android.app.Activity;

import com.elsarix.extension.permissions.permissions.Authorisation;
import com.elsarix.extension.permissions.util.FREUtils;
import com.elsarix.extension.permissions.util.IEventDispatcher;

import java.util.Arrays;

public class PermissionsController
{

	private static final String TAG = PermissionsController.class.getSimpleName();
	
	private Authorisation _auth;
	/**
	 * Replaced as a whole by setPermissions, which stores the array reference it is given.
	 */
	private String[] _permissions = null;
	
	
	////////////////////////////////////////////////////////////////
	// 
	//	Constructor
	//
	public PermissionsController( Activity context, IEventDispatcher dispatcher )
	{
		_auth = new Authorisation( context, dispatcher );
		_permissions = new String[] { Manifest.permission.CAMERA };
	}

	
	public void dispose()
	{
		
	}

	
	
	
	////////////////////////////////////////////////////////////////
	// 
	//	PUBLIC INTERFACE
	//
	public boolean setPermissions(String[] permissions)
	{
		FREUtils.log( TAG, "setPermissions( %s )", Arrays.toString(permissions) );
		// No validation is done: a null or empty array is stored and later passed to Authorisation
		// as it is, and true is always returned.
		_permissions = permissions;
		return true;
	}
	
	
	public String authorisationStatus()
	{
		FREUtils.log( TAG, "authorisationStatus()" );
		// Example: if the grant check is false and the explanation check is true, the result is
		// "should_explain"; if both checks are false, it is "not_determined".
		return (_auth.hasPermissions(_permissions) ? "authorised" 
				: _auth.shouldExplainPermissions(_permissions) ? "should_explain"
				: "not_determined");
	}
	
	
	public boolean hasAccess()
	{
		FREUtils.log( TAG, "hasAccess()" );
		return _auth.hasPermissions(_permissions);
	}
	
	
	public boolean requestAccess()
	{
		FREUtils.log( TAG, "requestAccess()" );
		return _auth.requestPermissions(_permissions);
	}

		
	public String authorisationStatusForPermission(String permission)
	{
		FREUtils.log( TAG, "authorisationStatusForPermission( %s )", permission );
		return (_auth.hasPermission(permission) ? "authorised" 
				: _auth.shouldExplainPermission(permission) ? "should_explain"
				: "not_determined");
	}
	
	
	public boolean requestAccessForPermission(String permission)
	{
		FREUtils.log( TAG, "requestAccessForPermission( %s )", permission );
		// Wraps the single permission in a one-element array so the same request path as
		// requestAccess is used.
		return _auth.requestPermissions( new String[] { permission } );
	}
	
	


}
