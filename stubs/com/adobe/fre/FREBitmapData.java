// Stand-in for the Adobe AIR runtime's extension API (host side), written for this project's calls.
// An ActionScript BitmapData: 32-bit ARGB pixels, reachable between acquire and release as a
// buffer of ints in native byte order.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FREBitmapData extends FREObject
{
	private final int _width;
	private final int _height;
	private final ByteBuffer _pixels;
	private boolean _acquired = false;

	private FREBitmapData( int width, int height, int argb )
	{
		super( null );
		_width = width;
		_height = height;
		_pixels = ByteBuffer.allocate( width * height * 4 ).order( ByteOrder.nativeOrder() );
		while (_pixels.hasRemaining()) _pixels.putInt( argb );
	}

	/**
	 * A bitmap filled with the colour given as { alpha, red, green, blue }; opaque unless
	 * transparent.
	 */
	public static FREBitmapData newBitmapData( int width, int height, boolean transparent, Byte[] fillColor )
			throws FREASErrorException, FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException
	{
		int argb = 0;
		for (Byte channel : fillColor) argb = (argb << 8) | (channel & 0xff);
		return new FREBitmapData( width, height, transparent ? argb : argb | 0xff000000 );
	}

	public int getWidth() throws FREInvalidObjectException, FREWrongThreadException
	{
		return _width;
	}

	public int getHeight() throws FREInvalidObjectException, FREWrongThreadException
	{
		return _height;
	}

	public void acquire() throws FREInvalidObjectException, FREWrongThreadException
	{
		_acquired = true;
	}

	public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException
	{
		if (!_acquired)
			throw new IllegalStateException( "not acquired" );
		_pixels.rewind();
		return _pixels;
	}

	public void release() throws FREInvalidObjectException, FREWrongThreadException
	{
		_acquired = false;
	}
}
