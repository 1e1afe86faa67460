/*
 * Unpacks a layout object from args[0] and an account ID from args[1], then asks AdvertsManager to
 * show a banner there when the context's v is true.
 */
package com.elsarix.extension.adverts.functions;

import android.graphics.Rect;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;

public class AdvertsShowAdvertFunction implements FREFunction 
{
	public static String		TAG = AdvertsExtension.ID + "::" + AdvertsShowAdvertFunction.class.getSimpleName();
	

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Unlike the sibling functions, the try also covers the v check and the property reads.
		// Any failure to read x, y, width, height or either alignment, or a missing args[1], goes
		// to FREUtils.handleException before the manager is reached.
		try 
		{
			if (((AdvertsContext) context).v) {
	            Rect size = new Rect( 
	            		args[0].getProperty("x").getAsInt(), 
	            		args[0].getProperty("y").getAsInt(),
	            		args[0].getProperty("width").getAsInt(), 
	            		args[0].getProperty("height").getAsInt()
				);
	            String vAlign = args[0].getProperty("verticalAlign").getAsString();
	            String hAlign = args[0].getProperty("horizontalAlign").getAsString();
	            String accountId = args[1].getAsString();
	            
	            ((AdvertsContext) context).getManager().showAdvert( size, vAlign, hAlign, accountId );
			}
		} catch (Exception e) {
			FREUtils.handleException(context, e);
		}
		return null;
	}
	
}
