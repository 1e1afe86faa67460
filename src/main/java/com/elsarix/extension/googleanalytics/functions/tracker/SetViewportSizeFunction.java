/*
 * Native function that applies a viewport size string to the tracker found by tracking ID and
 * returns whether it was applied.
 */
package com.elsarix.extension.googleanalytics.functions.tracker;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.googleanalytics.GoogleAnalyticsContext;
import com.elsarix.extension.googleanalytics.controller.TrackerController;
import com.elsarix.extension.googleanalytics.util.FREUtils;

public class SetViewportSizeFunction implements FREFunction 
{
	public static final String TAG = SetViewportSizeFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		
		try
		{
			GoogleAnalyticsContext aneContext = (GoogleAnalyticsContext)context;
			boolean success = false;
			// When aneContext.v is false, no argument is read and the result is false.
			if (aneContext.v)
			{
				String trackingID	= args[0].getAsString();
				String viewportSize	= args[1].getAsString();
				
				// An unknown tracking ID gives null here, so the call returns false instead of
				// failing.
				TrackerController tracker = aneContext.controller().getTracker( trackingID );
				if (tracker != null)
				{
					tracker.tracker.setViewportSize( viewportSize );
					success = true;
				}
				
			}
			// If any earlier step throws, this line is skipped and the caller receives null.
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		
		return result;
	}

}
