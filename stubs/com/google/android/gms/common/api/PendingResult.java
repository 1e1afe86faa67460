// Stand-in for the Google Play Games, auth and common APIs (a game server and sign-in service
// served by no registry here): no game data is kept; a load answers OK with nothing in it unless a
// test has queued the next answer (PendingResult.queue); a write answers OK; sign-in connects.
// A pending result answers a callback on the main looper, or await() at once.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PendingResult<R extends Result>
{
	private static final List<Result> queued = new ArrayList<Result>();

	private final R _result;

	private PendingResult( R result )
	{
		_result = result;
	}

	/**
	 * Test side: the next call whose answer has this result's type gets it.
	 */
	public static void queue( Result result )
	{
		synchronized (queued)
		{
			queued.add( result );
		}
	}

	/**
	 * The first queued answer of the type, else the given one.
	 */
	public static <R extends Result> PendingResult<R> answer( Class<R> type, R otherwise )
	{
		synchronized (queued)
		{
			for (Iterator<Result> i = queued.iterator(); i.hasNext(); )
			{
				Result result = i.next();
				if (type.isInstance( result ))
				{
					i.remove();
					return new PendingResult<R>( type.cast( result ) );
				}
			}
		}
		return new PendingResult<R>( otherwise );
	}

	public R await()
	{
		return _result;
	}

	public void setResultCallback( final ResultCallback<? super R> callback )
	{
		new Handler( Looper.getMainLooper() ).post( () -> callback.onResult( _result ) );
	}
}
