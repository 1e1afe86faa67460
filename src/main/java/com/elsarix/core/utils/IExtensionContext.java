package com.elsarix.core.utils;

/**
 * An extension context that listeners report to.
 */
public interface IExtensionContext
{

	public void dispatchEvent( String type, String data );

}
