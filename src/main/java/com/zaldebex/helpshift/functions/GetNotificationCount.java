/*
 * Returns the current Helpshift notification count to AIR as an integer, read synchronously; on
 * any exception it logs the message and returns null.
 */
package com.zaldebex.helpshift.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zaldebex.helpshift.HelpshiftExtension;
import com.helpshift.Helpshift;

public class GetNotificationCount implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retorno = null;
		
		try {
			Log.d(HelpshiftExtension.TAG, "GetNotificationCount");
			
			retorno = FREObject.newObject( Helpshift.getNotificationCount().intValue()  );

		} catch (Exception e) {
			Log.d(HelpshiftExtension.TAG, e.getMessage());
		}

		return retorno;
	}
}
