/*
 * Entry point of the native extension: createContext builds the context and keeps it in a static
 * field. Both log methods use that field to forward messages to ActionScript as status events.
 * Nothing is logged until debug is set true.
 */
package com.lannora.expansionreader;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExpansionReaderExtension implements FREExtension
{
	public final static String LOG_TAG = "ExpansionReaderANE";
	public static ExpansionReaderExtensionContext context;
    public static Boolean debug = false;

    @Override
	public void initialize() 
	{
	}

	@Override
	public FREContext createContext(String contextType) 
	{

		// Each call replaces the static reference, so later log calls go to the most recently
		// created context.
		context = new ExpansionReaderExtensionContext();	
		return context;
	}

	@Override
	public void dispose()
	{	
	}

    public static void log(String msg){
        if(debug){
            Log.i(LOG_TAG, msg);
            if(context!=null){
               context.dispatchStatusEventAsync("INFO",msg);
            }
        }
    }
    /**
     * The "ERROR" event carries the message followed directly by the full stack trace text.
     */
    public static void log(String msg, Exception e){
        if(debug){
            Log.e(LOG_TAG, msg, e);
            if(context!=null){
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                context.dispatchStatusEventAsync("ERROR", msg+sw.toString());
            }
        }
    }
}
