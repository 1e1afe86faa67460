/*
 * Holds the event name used to report an extension error.
 */
package com.elsarix.extension.expansionfiles.events;

public class ExtensionEvent 
{
	
	public static String ERROR = "extension:error";
	
}
