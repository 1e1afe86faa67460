package com.zaldebex.helpshift.functions;

import android.annotation.SuppressLint;
import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.zaldebex.helpshift.HelpshiftExtension;
import com.helpshift.Helpshift;

import java.util.HashMap;
import java.util.Map;

public class ShowConversation implements FREFunction {
	
	/**
	 * Returns an empty array for an empty array, so the lifetime value is still sent. A read error
	 * partway through returns the array with the unread slots left null.
	 */
	private String[] parseFREArray(FREArray arr) {
		String[] result = new String[0];
		
		try {
			int length = (int) arr.getLength();
			if (length > 0) {
				result = new String[length];
				FREObject value = null;
				for (int i = 0; i < length; i++) {
					value = arr.getObjectAt(i);
					result[i] = value.getAsString();
				}
			}
		} catch (FREInvalidObjectException e) {
			Log.d(HelpshiftExtension.TAG, e.getMessage());
		} catch (FREWrongThreadException e) {
			Log.d(HelpshiftExtension.TAG, e.getMessage());
		} catch (FRETypeMismatchException e) {
			Log.d(HelpshiftExtension.TAG, e.getMessage());
		}
		
		return result;
	}
	
	@SuppressLint("NewApi")
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retorno = null;
		
		
		
		try {
			Log.d(HelpshiftExtension.TAG, "ShowConversation");
			
			String lifetimeValue = args[0].getAsString();
			// args[1] must be an ActionScript Array. Any other type fails the cast, and no
			// conversation is shown.
			String[]tags = parseFREArray((FREArray) args[1]);
			
			HashMap<String, Object> conf = new HashMap<String, Object>();
			conf.put("requireEmail", true);
			
			// The lifetime value is sent with the tags, which may be none.
			if (tags != null) {
				Map<String, Object> customMetadata = new HashMap<String, Object>();
				customMetadata.put("lifetimeValue", lifetimeValue);
				customMetadata.put("hs-tags", tags);
				conf.put("hs-custom-metadata", customMetadata);
			}
			
			Helpshift.showConversation(context.getActivity(), conf);

		} catch (Exception e) {
			Log.d(HelpshiftExtension.TAG, e.getMessage());
		}

		return retorno;
	}
}
