/*
 * AIR entry point for the permissions extension; createContext returns a new PermissionsContext,
 * and the other hooks do nothing.
 */
package com.elsarix.extension.permissions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class PermissionsExtension implements FREExtension
{

	@Override
	public void initialize()
	{
	}


	@Override
	public FREContext createContext( String contextType )
	{
		return new PermissionsContext();
	}


	@Override
	public void dispose()
	{
	}

}
