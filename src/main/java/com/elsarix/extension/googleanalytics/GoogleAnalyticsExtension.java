/*
 * Entry point that returns a new GoogleAnalyticsContext on each createContext call and keeps no
 * reference to it; initialize and dispose do nothing.
 */
package com.elsarix.extension.googleanalytics;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GoogleAnalyticsExtension implements FREExtension
{

	@Override
	public void initialize()
	{
	}


	@Override
	public FREContext createContext( String contextType )
	{
		return new GoogleAnalyticsContext();
	}


	@Override
	public void dispose()
	{
	}

}
