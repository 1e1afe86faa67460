// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
// An ActionScript ByteArray: its "length" property sizes it; its bytes are reachable between
// acquire and release.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FREByteArray extends FREObject
{
	private byte[] _bytes = new byte[0];
	private ByteBuffer _buffer = null;

	private FREByteArray()
	{
		super( null );
	}

	public static FREByteArray newByteArray() throws FREASErrorException, FREWrongThreadException
	{
		return new FREByteArray();
	}

	@Override
	public FREObject getProperty( String propertyName )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		if ("length".equals( propertyName ))
			return newObject( _bytes.length );
		return super.getProperty( propertyName );
	}

	@Override
	public void setProperty( String propertyName, FREObject propertyValue )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		// Any property other than length goes to the base class, which holds no properties here
		// and so throws. A real ActionScript ByteArray also has properties such as position.
		if (!"length".equals( propertyName ))
			super.setProperty( propertyName, propertyValue );
		else if (_buffer != null)
			throw new IllegalStateException( "acquired" );
		else
			_bytes = Arrays.copyOf( _bytes, propertyValue.getAsInt() );
	}

	public void acquire() throws FREInvalidObjectException, FREWrongThreadException
	{
		_buffer = ByteBuffer.wrap( _bytes );
	}

	public ByteBuffer getBytes() throws FREInvalidObjectException, FREWrongThreadException
	{
		if (_buffer == null)
			throw new IllegalStateException( "not acquired" );
		return _buffer;
	}

	public void release() throws FREInvalidObjectException, FREWrongThreadException
	{
		_buffer = null;
	}
}
