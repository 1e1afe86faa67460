// Stand-in for Google Play services' common API (served by no registry here): the codes used.
package com.google.android.gms.common;

public class ConnectionResult
{
	public static final int SUCCESS = 0;
}
