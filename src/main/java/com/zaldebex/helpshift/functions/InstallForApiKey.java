/*
 * Starts Helpshift from AIR with three string arguments, in order API key, domain and app id,
 * installed on the activity's Application; it always returns null.
 */
package com.zaldebex.helpshift.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zaldebex.helpshift.HelpshiftExtension;
import com.helpshift.Helpshift;

public class InstallForApiKey implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retorno = null;
		
		try {
			Log.d(HelpshiftExtension.TAG, "InstallForApiKey");
			
			// With fewer than three arguments this throws, so the exception is logged and install
			// is skipped.
			String apiKey = args[0].getAsString();
			String domain = args[1].getAsString();
			String appId = args[2].getAsString();
			
			Helpshift.install(context.getActivity().getApplication(), apiKey, domain, appId);

		} catch (Exception e) {
			Log.d(HelpshiftExtension.TAG, e.getMessage());
		}

		return retorno;
	}
}
