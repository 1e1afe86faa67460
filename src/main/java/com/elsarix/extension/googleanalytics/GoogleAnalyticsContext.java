/*
 * Extension context for Google Analytics; it registers only setViewportSize and lazily creates one
 * GoogleAnalyticsController for its activity, which in turn creates and keeps a tracker for each
 * tracking id.
 */
package com.elsarix.extension.googleanalytics;

import com.adobe.fre.FREFunction;
import com.elsarix.core.ExtensionContext;
import com.elsarix.extension.googleanalytics.controller.GoogleAnalyticsController;
import com.elsarix.extension.googleanalytics.functions.tracker.SetViewportSizeFunction;
import com.elsarix.extension.googleanalytics.util.IEventDispatcher;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalyticsContext extends ExtensionContext implements IEventDispatcher
{

	/**
	 * The extension's key check; the functions do their work only when it is set.
	 */
	public boolean v = false;

	/**
	 * Made on the first controller() call and then kept for the life of this context.
	 */
	private GoogleAnalyticsController _controller = null;


	public GoogleAnalyticsController controller()
	{
		// The controller needs the activity, so it is created at first use and not when the
		// context is constructed.
		if (_controller == null)
		{
			_controller = new GoogleAnalyticsController( getActivity() );
		}
		return _controller;
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		// setViewportSize is the only function name this context exposes.
		functionMap.put( "setViewportSize", new SetViewportSizeFunction() );
		return functionMap;
	}

}
