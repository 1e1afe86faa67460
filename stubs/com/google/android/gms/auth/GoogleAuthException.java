// Stand-in for Google Play services' auth API (a sign-in service served by no registry here).
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception
{
	public GoogleAuthException( String message )
	{
		super( message );
	}
}
