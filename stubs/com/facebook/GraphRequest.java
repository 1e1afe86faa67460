// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
// Facebook's servers can't be reached from here: every request answers a connection error.
package com.facebook;

import android.os.Bundle;

public class GraphRequest
{
	public GraphRequest( AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod ) { }

	public GraphResponse executeAndWait()
	{
		return new GraphResponse( null, new FacebookRequestError( "Could not connect to Facebook" ) );
	}
}
