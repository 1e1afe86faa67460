package com.elsarix.extension.facebookapi.util;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;

/**
 * Conversions of ActionScript values for the Facebook calls.
 */
public class FREUtils
{

    /**
     * The string, or null when the object is null or not a string.
     */
    public static String FREObjectToString( FREObject object )
    {
        try
        {
            return object.getAsString();
        }
        catch (Exception e)
        {
            return null;
        }
    }


    /**
     * Pairs keys[i] with values[i], as strings.
     */
    public static Bundle FREKeyValueArraysToBundle( FREArray keys, FREArray values ) throws Exception
    {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keys.getLength(); i++)
        {
            bundle.putString( keys.getObjectAt( i ).getAsString(), FREObjectToString( values.getObjectAt( i ) ) );
        }
        return bundle;
    }


    /**
     * Pairs keys[i] with values[i]: numbers as doubles, anything else as a string.
     */
    public static Bundle FREKeyValueArraysToBundleOfStringOrDouble( FREArray keys, FREArray values ) throws Exception
    {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keys.getLength(); i++)
        {
            String key = keys.getObjectAt( i ).getAsString();
            FREObject value = values.getObjectAt( i );
            try
            {
                bundle.putDouble( key, value.getAsDouble() );
            }
            catch (Exception notANumber)
            {
                bundle.putString( key, FREObjectToString( value ) );
            }
        }
        return bundle;
    }


    /**
     * A copy of the BitmapData's ARGB pixels as a Bitmap; null for null.
     */
    public static Bitmap FREBitmapDataObjectToBitmap( FREObject object ) throws Exception
    {
        if (object == null) return null;
        FREBitmapData bitmapData = (FREBitmapData) object;
        bitmapData.acquire();
        int width = bitmapData.getWidth();
        int height = bitmapData.getHeight();
        int[] pixels = new int[ width * height ];
        bitmapData.getBits().order( ByteOrder.nativeOrder() ).asIntBuffer().get( pixels );
        bitmapData.release();
        return Bitmap.createBitmap( pixels, width, height, Bitmap.Config.ARGB_8888 );
    }


    /**
     * The BitmapData encoded as "png", or else as JPEG at the given quality; null for null.
     */
    public static byte[] FREBitmapDataObjectToImageByteArray( FREObject object, String format, int quality ) throws Exception
    {
        Bitmap bitmap = FREBitmapDataObjectToBitmap( object );
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress( "png".equals( format ) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out );
        return out.toByteArray();
    }

}
