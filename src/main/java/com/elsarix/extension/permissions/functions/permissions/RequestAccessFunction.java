/*
 * Native function that requests the controller's current permission set and returns the boolean it
 * reports.
 */
package com.elsarix.extension.permissions.functions.permissions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.permissions.PermissionsContext;
import com.elsarix.extension.permissions.util.FREUtils;

public class RequestAccessFunction implements FREFunction 
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		
		try
		{
			PermissionsContext aneContext = (PermissionsContext)context;
			boolean success = false;
			// The result is false when aneContext.v is false, and null if anything throws.
			if (aneContext.v)
			{
				success = aneContext.controller().requestAccess();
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
