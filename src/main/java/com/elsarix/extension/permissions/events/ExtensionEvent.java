/*
 * Holds the event type string for extension errors.
 */
package com.elsarix.extension.permissions.events;

public class ExtensionEvent
{

	public static String ERROR = "extension:error";
	
}
