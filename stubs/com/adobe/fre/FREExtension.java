// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
