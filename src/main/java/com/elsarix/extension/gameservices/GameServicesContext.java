package com.elsarix.extension.gameservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IEventDispatcher;
import com.elsarix.extension.gameservices.functions.VDKFunction;
import com.elsarix.extension.gameservices.services.googleplay.GooglePlayGameService;

import java.util.HashMap;
import java.util.Map;

public class GameServicesContext extends FREContext implements IEventDispatcher
{

	/**
	 * The extension's key check, set by VDKFunction.
	 */
	public boolean v = false;

	private GooglePlayGameService _service = null;


	/**
	 * The Google Play game service for this context's activity, made and initialised on first use.
	 */
	public GooglePlayGameService getService()
	{
		if (_service == null)
		{
			_service = new GooglePlayGameService( getActivity(), this );
			_service.initialise();
		}
		return _service;
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "vdk", new VDKFunction() );
		return functionMap;
	}


	@Override
	public void dispose()
	{
	}


	@Override
	public void dispatchEvent( String type, String message )
	{
		dispatchStatusEventAsync( type, message );
	}

}
