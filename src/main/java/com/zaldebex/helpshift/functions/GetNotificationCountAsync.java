/*
 * Asks Helpshift for the notification count without blocking. call registers two handlers and
 * returns null at once. The count later reaches AIR as a NOTIFICATION_COUNT status event, sent
 * through the context stored in HelpshiftExtension.
 */
package com.zaldebex.helpshift.functions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zaldebex.helpshift.HelpshiftExtension;
import com.helpshift.Helpshift;

public class GetNotificationCountAsync implements FREFunction {
		
	
	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that creates
	 * this function. It expects a Bundle in msg.obj with an int "value" and a boolean "cache". The
	 * count becomes the event level, so 3 is sent as "3".
	 */
	private Handler countHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle b = (Bundle) msg.obj;
			Integer count = b.getInt("value");
			Boolean local = b.getBoolean("cache");
			
			// No event is sent once the extension has been disposed.
			if (HelpshiftExtension.extensionContext != null) {
				HelpshiftExtension.extensionContext.dispatchStatusEventAsync("NOTIFICATION_COUNT", count.toString());
			}
			
			if (local) {
				Log.d("Notification Count", "local" + count);
			} else {
				Log.d("Notification Count", "server" + count);
			}
		}
	};

	/**
	 * Error messages are received and dropped, so no event reaches AIR.
	 */
	private Handler errorHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
		}
	};
	
	
	
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retorno = null;
		
		try {
			Log.d(HelpshiftExtension.TAG, "GetNotificationCountAsync");
			
			//Register the handlers that receive the notification count
			Helpshift.getNotificationCount(countHandler, errorHandler);

		} catch (Exception e) {
			Log.d(HelpshiftExtension.TAG, e.getMessage());
		}

		return retorno;
	}
}
