// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
// An ActionScript Array or Vector: a list of FREObjects that grows as elements are set.
package com.adobe.fre;

import java.util.ArrayList;
import java.util.List;

public class FREArray extends FREObject
{
	private final List<FREObject> _elements = new ArrayList<FREObject>();

	private FREArray( int numElements )
	{
		super( null );
		while (_elements.size() < numElements) _elements.add( null );
	}

	public static FREArray newArray( int numElements ) throws FREASErrorException, FREWrongThreadException
	{
		return new FREArray( numElements );
	}

	public static FREArray newArray( String classname, int numElements, boolean fixed )
			throws FREASErrorException, FREWrongThreadException, FRENoSuchNameException, FREInvalidObjectException, FRETypeMismatchException
	{
		return new FREArray( numElements );
	}

	public long getLength() throws FREInvalidObjectException, FREWrongThreadException
	{
		return _elements.size();
	}

	public FREObject getObjectAt( long index ) throws FREInvalidObjectException, FREWrongThreadException
	{
		return (index < _elements.size()) ? _elements.get( (int) index ) : null;
	}

	public void setObjectAt( long index, FREObject value ) throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException
	{
		while (_elements.size() <= index) _elements.add( null );
		_elements.set( (int) index, value );
	}
}
