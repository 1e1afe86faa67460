// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook;

public class GraphResponse
{
	private final String _rawResponse;
	private final FacebookRequestError _error;

	GraphResponse( String rawResponse, FacebookRequestError error )
	{
		_rawResponse = rawResponse;
		_error = error;
	}

	public String getRawResponse()
	{
		return _rawResponse;
	}

	public FacebookRequestError getError()
	{
		return _error;
	}
}
