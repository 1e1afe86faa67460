package com.elsarix.core;

import com.adobe.fre.FREContext;
import com.elsarix.core.utils.IEventDispatcher;
import com.elsarix.core.utils.IExtensionContext;

/**
 * An extension context that sends its events to ActionScript as status events.
 */
public abstract class ExtensionContext extends FREContext implements IEventDispatcher, IExtensionContext
{

	@Override
	public void dispatchEvent( String type, String message )
	{
		dispatchStatusEventAsync( type, message );
	}


	@Override
	public void dispose()
	{
	}

}
