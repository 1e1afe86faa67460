// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
// There is no deferred app link here: the handler is told so at once.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData
{
	public interface CompletionHandler
	{
		void onDeferredAppLinkDataFetched( AppLinkData appLinkData );
	}

	public static void fetchDeferredAppLinkData( Context context, CompletionHandler completionHandler )
	{
		completionHandler.onDeferredAppLinkDataFetched( null );
	}

	public Uri getTargetUri()
	{
		return null;
	}
}
