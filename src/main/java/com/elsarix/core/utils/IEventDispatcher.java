/*
 * Sends an event with a type and a message; ExtensionContext forwards it as a status event.
 */
package com.elsarix.core.utils;

public interface IEventDispatcher
{

	public void dispatchEvent( String type, String message );

}
