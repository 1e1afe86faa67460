// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
// No one is logged in unless a test sets a token.
package com.facebook;

public final class AccessToken
{
	private static AccessToken current = null;

	public AccessToken( String accessToken, String applicationId, String userId ) { }

	public static AccessToken getCurrentAccessToken()
	{
		return current;
	}

	public static void setCurrentAccessToken( AccessToken accessToken )
	{
		current = accessToken;
	}
}
