// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
// An FREObject holds a Java value (String, Integer, Double, Boolean) or, for an ActionScript
// object, its named properties. An ActionScript null is a Java null.
package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

public class FREObject
{
	private final Object _value;
	private Map<String, FREObject> _properties = null;

	FREObject( Object value )
	{
		_value = value;
	}

	public static FREObject newObject( int value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( double value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( boolean value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( String value ) throws FREWrongThreadException
	{
		return (value == null) ? null : new FREObject( value );
	}

	/**
	 * A new ActionScript object of the given class, with no properties yet.
	 */
	public static FREObject newObject( String className, FREObject[] constructorArgs )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		// In this stub className and constructorArgs are ignored, and the result is an empty
		// property map of no class. AIR instead builds an instance of the named ActionScript class
		// and runs its constructor with those arguments.
		FREObject object = new FREObject( null );
		object._properties = new LinkedHashMap<String, FREObject>();
		return object;
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		if (_value instanceof Number && ((Number) _value).doubleValue() == ((Number) _value).intValue())
			return ((Number) _value).intValue();
		throw new FRETypeMismatchException( "not an int: " + _value );
	}

	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		if (_value instanceof Number)
			return ((Number) _value).doubleValue();
		throw new FRETypeMismatchException( "not a Number: " + _value );
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		if (_value instanceof Boolean)
			return (Boolean) _value;
		throw new FRETypeMismatchException( "not a Boolean: " + _value );
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		if (_value instanceof String)
			return (String) _value;
		throw new FRETypeMismatchException( "not a String: " + _value );
	}

	public FREObject getProperty( String propertyName )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		if (_properties == null || !_properties.containsKey( propertyName ))
			throw new FRENoSuchNameException( propertyName );
		return _properties.get( propertyName );
	}

	public void setProperty( String propertyName, FREObject propertyValue )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		if (_properties == null)
			throw new FRETypeMismatchException( "no properties on " + _value );
		_properties.put( propertyName, propertyValue );
	}
}
