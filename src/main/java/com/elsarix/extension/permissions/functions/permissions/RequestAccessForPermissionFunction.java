/*
 * Native function that asks the controller to request the one permission named in args[0] and
 * returns its boolean result.
 */
package com.elsarix.extension.permissions.functions.permissions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.permissions.PermissionsContext;
import com.elsarix.extension.permissions.util.FREUtils;

public class RequestAccessForPermissionFunction implements FREFunction 
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		
		try
		{
			PermissionsContext aneContext = (PermissionsContext)context;
			boolean success = false;
			// When aneContext.v is false, args[0] is not read and false is returned; an exception
			// produces null.
			if (aneContext.v)
			{
				String permission = args[0].getAsString();
				success = aneContext.controller().requestAccessForPermission(permission);
			}
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		
		return result;
	}

}
