package com.elsarix.extension.adverts.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;

public class FREUtils extends com.elsarix.core.utils.FREUtils
{

	/**
	 * Logs the exception and reports it to ActionScript as an extension error.
	 */
	public static void handleException( FREContext context, Exception e )
	{
		handleException( e );
		context.dispatchStatusEventAsync( "extension:error", String.valueOf( e ) );
	}


	/**
	 * Adds the view to the activity's content, over the AIR view.
	 */
	public static void addViewToAIR( View view, ViewGroup.LayoutParams params )
	{
		ViewGroup content = (ViewGroup) ((Activity) view.getContext()).findViewById( android.R.id.content );
		content.addView( view, params );
	}

}
