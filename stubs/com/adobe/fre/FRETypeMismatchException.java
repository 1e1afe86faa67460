// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception
{
	public FRETypeMismatchException( String message ) { super( message ); }
}
