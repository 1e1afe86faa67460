// Stand-in for Google Analytics (an analytics service; no Google Play services artifact is served
// here): a tracker keeps the values set on it, for a test to read back.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker
{
	private final Map<String, String> _values = new HashMap<String, String>();

	public void set( String key, String value )
	{
		_values.put( key, value );
	}

	public String get( String key )
	{
		return _values.get( key );
	}

	public void setViewportSize( String viewportSize )
	{
		set( "&vp", viewportSize );
	}
}
