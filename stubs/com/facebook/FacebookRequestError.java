// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook;

public final class FacebookRequestError
{
	private final String _errorMessage;

	FacebookRequestError( String errorMessage )
	{
		_errorMessage = errorMessage;
	}

	public String getErrorMessage()
	{
		return _errorMessage;
	}
}
