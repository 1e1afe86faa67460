/*
 * Native function that returns the controller's status string for the single permission named in
 * args[0].
 */
package com.elsarix.extension.permissions.functions.permissions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.permissions.PermissionsContext;
import com.elsarix.extension.permissions.util.FREUtils;

public class AuthorisationStatusForPermissionFunction implements FREFunction 
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		
		try
		{
			PermissionsContext aneContext = (PermissionsContext)context;
			// Stays "unknown" when aneContext.v is false; if anything throws, the caller gets null
			// instead.
			String status = "unknown";
			if (aneContext.v)
			{
				String permission = args[0].getAsString();
				status = aneContext.controller().authorisationStatusForPermission(permission);
			}
			result = FREObject.newObject( status );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		
		return result;
	}

}
