// Stand-in for Google Play services' auth API (a sign-in service served by no registry here): a
// token request answers the token a test queued, else an auth error; the calls are kept for a test
// to read.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GoogleAuthUtil
{
	private static final Queue<String> tokens = new ConcurrentLinkedQueue<String>();
	private static final List<String> calls = new CopyOnWriteArrayList<String>();

	public static String getToken( Context context, String accountName, String scope ) throws IOException, UserRecoverableAuthException, GoogleAuthException
	{
		calls.add( "getToken " + accountName + " " + scope );
		String token = tokens.poll();
		if (token == null)
			throw new GoogleAuthException( "No token for " + accountName );
		return token;
	}

	public static void clearToken( Context context, String token ) throws GoogleAuthException, IOException
	{
		calls.add( "clearToken " + token );
	}

	/**
	 * Test side: the token the next request answers.
	 */
	public static void queueToken( String token )
	{
		tokens.add( token );
	}

	/**
	 * Read-back for tests: "getToken account scope", "clearToken token", in order.
	 */
	public static List<String> getCalls()
	{
		return calls;
	}
}
