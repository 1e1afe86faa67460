/*
 * Entry point the AIR runtime loads for the adverts extension; it keeps no state and returns a new
 * AdvertsContext for any context type.
 */
package com.elsarix.extension.adverts;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AdvertsExtension implements FREExtension
{
	/**
	 * Prefix of every log tag in this extension.
	 */
	public static final String ID = "com.elsarix.extension.adverts";


	@Override
	public void initialize()
	{
	}


	@Override
	public FREContext createContext( String contextType )
	{
		return new AdvertsContext();
	}


	@Override
	public void dispose()
	{
	}

}
