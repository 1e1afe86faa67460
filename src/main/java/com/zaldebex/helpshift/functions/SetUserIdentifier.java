/*
 * Passes the first AIR argument, read as a string, to Helpshift as the user identifier; errors are
 * logged and the result is always null.
 */
package com.zaldebex.helpshift.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zaldebex.helpshift.HelpshiftExtension;
import com.helpshift.Helpshift;

public class SetUserIdentifier implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retorno = null;
		
		try {
			Log.d(HelpshiftExtension.TAG, "SetUserIdentifier");
			
			String userId = args[0].getAsString();

			Helpshift.setUserIdentifier(userId);

		} catch (Exception e) {
			Log.d(HelpshiftExtension.TAG, e.getMessage());
		}

		return retorno;
	}
}
