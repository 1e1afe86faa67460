/*
 * Exposes the native Helpshift calls to the AIR runtime. getFunctions maps each name the
 * ActionScript side calls to its FREFunction, and the first time it runs it records the
 * application context in the shared static field of HelpshiftExtension.
 */
package com.zaldebex.helpshift;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.zaldebex.helpshift.functions.GetNotificationCount;
import com.zaldebex.helpshift.functions.GetNotificationCountAsync;
import com.zaldebex.helpshift.functions.InstallForApiKey;
import com.zaldebex.helpshift.functions.SetUserIdentifier;
import com.zaldebex.helpshift.functions.ShowConversation;
import com.zaldebex.helpshift.functions.ShowFAQs;

import java.util.HashMap;
import java.util.Map;

public class HelpshiftContext extends FREContext
{

	@Override
	public void dispose()
	{

	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = null;
		try {
			Log.d(HelpshiftExtension.TAG, "NativeWarningsContext GetFunctions()");
			
			functions = new HashMap<String, FREFunction>();
			
			functions.put("getNotificationCount", new GetNotificationCount());
			functions.put("getNotificationCountAsync", new GetNotificationCountAsync());
			functions.put("installForApiKey", new InstallForApiKey());
			functions.put("setUserIdentifier", new SetUserIdentifier());
			functions.put("showFAQs", new ShowFAQs());
			functions.put("showConversation", new ShowConversation());

			// Only the first context fills appContext; later calls keep that value until the
			// extension's dispose clears it.
			if (HelpshiftExtension.appContext == null)
				HelpshiftExtension.appContext = getActivity().getApplicationContext();
			
		} catch (Exception ex) {
			// On failure the map is still returned, holding the entries put before the exception,
			// or null if the map was never built.
			Log.e(HelpshiftExtension.TAG, ex.getMessage());
		}
		
		return functions;
	}

}
