// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
// A buffer's entries can't be read once it is released.
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements Iterable<T>
{
	private final List<T> _entries;

	protected AbstractDataBuffer( List<T> entries )
	{
		_entries = new ArrayList<T>( entries );
	}

	public int getCount()
	{
		return _entries.size();
	}

	public T get( int position )
	{
		return _entries.get( position );
	}

	@Override
	public Iterator<T> iterator()
	{
		return _entries.iterator();
	}

	public void release()
	{
		_entries.clear();
	}
}
