package com.elsarix.extension.gameservices;

import com.adobe.fre.FREFunction;
import com.elsarix.core.ExtensionContext;
import com.elsarix.extension.gameservices.functions.VDKFunction;
import com.elsarix.extension.gameservices.services.googleplay.GooglePlayGameService;

import java.util.HashMap;
import java.util.Map;

public class GameServicesContext extends ExtensionContext
{

	/**
	 * The extension's key check, set by VDKFunction.
	 */
	public boolean v = false;

	private GooglePlayGameService _service = null;


	/**
	 * The Google Play game service for this context's activity, made and initialised on first use;
	 * null while the key check v is not passed.
	 */
	public GooglePlayGameService getService()
	{
		if (!v)
		{
			return null;
		}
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

}
