// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
// The host gives each context the AIR activity and reads back the status events it dispatched.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private Activity _activity = null;
	private final List<String[]> _statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return _activity;
	}

	public void dispatchStatusEventAsync( String code, String level )
	{
		synchronized (_statusEvents)
		{
			_statusEvents.add( new String[] { code, level } );
		}
	}

	/**
	 * Host side: the AIR runtime hands the context its activity.
	 */
	public void setActivity( Activity activity )
	{
		_activity = activity;
	}

	/**
	 * Host side: every status event this context dispatched, in order, as { code, level }.
	 */
	public List<String[]> getStatusEvents()
	{
		synchronized (_statusEvents)
		{
			return new ArrayList<String[]>( _statusEvents );
		}
	}
}
