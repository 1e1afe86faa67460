/*
 * Extension context for runtime permissions: it maps six ActionScript function names to new
 * function objects and owns one lazily built PermissionsController. The controller is created on
 * the first controller() call from the context's activity, with the context itself as the event
 * dispatcher. dispose releases the controller and clears the field, so a later controller() call
 * would build a new one.
 */
package com.elsarix.extension.permissions;

import com.adobe.fre.FREFunction;
import com.elsarix.core.ExtensionContext;
import com.elsarix.extension.permissions.functions.permissions.AuthorisationStatusForPermissionFunction;
import com.elsarix.extension.permissions.functions.permissions.AuthorisationStatusFunction;
import com.elsarix.extension.permissions.functions.permissions.HasAccessFunction;
import com.elsarix.extension.permissions.functions.permissions.RequestAccessForPermissionFunction;
import com.elsarix.extension.permissions.functions.permissions.RequestAccessFunction;
import com.elsarix.extension.permissions.functions.permissions.SetPermissionsFunction;
import com.elsarix.extension.permissions.util.IEventDispatcher;

import java.util.HashMap;
import java.util.Map;

public class PermissionsContext extends ExtensionContext implements IEventDispatcher
{

	/**
	 * The extension's key check; the functions do their work only when it is set.
	 */
	public boolean v = false;

	/**
	 * Null until controller() first runs, and null again after dispose.
	 */
	private PermissionsController _controller = null;


	////////////////////////////////////////////////////////////////
	//
	//	PUBLIC INTERFACE
	//
	public PermissionsController controller()
	{
		// The activity must already be set when this first runs, because the controller keeps the
		// activity it was built with until dispose.
		if (_controller == null)
		{
			_controller = new PermissionsController( getActivity(), this );
		}
		return _controller;
	}


	@Override
	public void dispose()
	{
		if (_controller != null)
		{
			_controller.dispose();
			_controller = null;
		}
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Every call builds a new map and new function objects, and each key is the name
		// ActionScript calls.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "setPermissions", new SetPermissionsFunction() );
		functionMap.put( "authorisationStatus", new AuthorisationStatusFunction() );
		functionMap.put( "hasAccess", new HasAccessFunction() );
		functionMap.put( "requestAccess", new RequestAccessFunction() );
		functionMap.put( "authorisationStatusForPermission", new AuthorisationStatusForPermissionFunction() );
		functionMap.put( "requestAccessForPermission", new RequestAccessForPermissionFunction() );
		return functionMap;
	}

}
