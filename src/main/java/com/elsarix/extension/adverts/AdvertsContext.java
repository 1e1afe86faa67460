/*
 * Serves as the adverts extension's context. It gives the AIR runtime the function table that maps
 * ActionScript call names to function objects. It also lazily owns one AdvertsManager, built from
 * the activity and from this context, which acts as the event dispatcher the manager reports to.
 * The interstitial functions reach that manager through getManager() and do their work only while
 * v is set. dispose() destroys the manager only if one was made.
 */
package com.elsarix.extension.adverts;

import com.adobe.fre.FREFunction;
import com.elsarix.core.ExtensionContext;
import com.elsarix.extension.adverts.functions.AdvertsHideAdvertFunction;
import com.elsarix.extension.adverts.functions.AdvertsInitialisePlatformFunction;
import com.elsarix.extension.adverts.functions.AdvertsIsPlatformSupportedFunction;
import com.elsarix.extension.adverts.functions.AdvertsRefreshAdvertFunction;
import com.elsarix.extension.adverts.functions.AdvertsSetTestDetailsFunction;
import com.elsarix.extension.adverts.functions.AdvertsShowAdvertFunction;
import com.elsarix.extension.adverts.functions.AdvertsUniqueIdFunction;
import com.elsarix.extension.adverts.functions.interstitials.HideFunction;
import com.elsarix.extension.adverts.functions.interstitials.IsReadyFunction;
import com.elsarix.extension.adverts.functions.interstitials.IsSupportedFunction;
import com.elsarix.extension.adverts.functions.interstitials.LoadFunction;
import com.elsarix.extension.adverts.functions.interstitials.ShowFunction;
import com.elsarix.extension.adverts.platforms.AdvertsManager;
import com.elsarix.extension.adverts.util.IEventDispatcher;

import java.util.HashMap;
import java.util.Map;

public class AdvertsContext extends ExtensionContext implements IEventDispatcher
{

	/**
	 * The extension's key check; the functions do their work only when it is set.
	 */
	public boolean v = false;

	private AdvertsManager _manager = null;


	/**
	 * Creates the manager on the first call, so getActivity() is read only once a function needs
	 * it; later calls return that same instance.
	 */
	public AdvertsManager getManager()
	{
		if (_manager == null)
		{
			_manager = new AdvertsManager( getActivity(), this );
		}
		return _manager;
	}


	@Override
	public void dispose()
	{
		// No function asked for the manager yet, so there is nothing to destroy.
		if (_manager != null)
		{
			_manager.destroy();
		}
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Builds a new map on each call. The keys are the exact names ActionScript passes when it
		// calls into the extension, so renaming one breaks that call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "initialisePlatform", new AdvertsInitialisePlatformFunction() );
		functionMap.put( "isPlatformSupported", new AdvertsIsPlatformSupportedFunction() );
		functionMap.put( "showAdvert", new AdvertsShowAdvertFunction() );
		functionMap.put( "hideAdvert", new AdvertsHideAdvertFunction() );
		functionMap.put( "refreshAdvert", new AdvertsRefreshAdvertFunction() );
		functionMap.put( "setTestDetails", new AdvertsSetTestDetailsFunction() );
		functionMap.put( "uniqueId", new AdvertsUniqueIdFunction() );
		functionMap.put( "interstitials_isSupported", new IsSupportedFunction() );
		functionMap.put( "interstitials_load", new LoadFunction() );
		functionMap.put( "interstitials_isReady", new IsReadyFunction() );
		functionMap.put( "interstitials_show", new ShowFunction() );
		functionMap.put( "interstitials_hide", new HideFunction() );
		return functionMap;
	}

}
