/*
 * Native function that reads a string key and an integer from its two arguments and passes them,
 * with the context's activity, to VDK.v. It returns the boolean outcome to the caller and also
 * stores it in the context's v field. If reading an argument or the call throws, success stays
 * false.
 */
package com.elsarix.extension.gameservices.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.VDK;
import com.elsarix.extension.gameservices.GameServicesContext;

public class VDKFunction implements FREFunction
{

	@Override
	public FREObject call( 	FREContext 	fContext,
                            FREObject[] args )
	{
		FREObject result = null;
		Boolean success = false;
		
		try {

            String key =  args[0].getAsString();
            int extensionId =     args[1].getAsInt();
			success = VDK.v( fContext.getActivity(), key, extensionId );

		} catch(Exception e) {
		}

		try {
			result = FREObject.newObject( success );
		} catch( Exception e ) { }

		((GameServicesContext)fContext).v = success;
		
		return result;
	}
    
}
