// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception
{
	public FREInvalidObjectException( String message ) { super( message ); }
}
