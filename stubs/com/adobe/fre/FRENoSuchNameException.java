// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
package com.adobe.fre;

public class FRENoSuchNameException extends Exception
{
	public FRENoSuchNameException( String message ) { super( message ); }
}
