// Stand-in for the Google Mobile Ads SDK (an ad service; no Google Play services artifact is served
// here): plain behaviour, called members only.
// An ad view is a blank view; a load succeeds at once, told to the listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
	private AdListener _listener = null;
	private AdRequest _request = null;

	public AdView( Context context )
	{
		super( context );
	}

	public void setAdSize( AdSize adSize ) { }

	public void setAdUnitId( String adUnitId ) { }

	public void setAdListener( AdListener listener )
	{
		_listener = listener;
	}

	public void loadAd( AdRequest request )
	{
		_request = request;
		new Handler( Looper.getMainLooper() ).post( () -> { if (_listener != null) _listener.onAdLoaded(); } );
	}

	public void destroy()
	{
		_listener = null;
	}

	/**
	 * Read-back for tests: the last request loaded.
	 */
	public AdRequest getAdRequest()
	{
		return _request;
	}
}
