// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook;

public class FacebookException extends RuntimeException
{
	public FacebookException( String message )
	{
		super( message );
	}
}
