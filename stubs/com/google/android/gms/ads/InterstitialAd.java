// Stand-in for the Google Mobile Ads SDK (an ad service; no Google Play services artifact is served
// here): plain behaviour, called members only.
// It is loaded once its load has been told to the listener (on the main looper); shown, the blank
// ad opens and, with nothing to look at, is closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private final Handler _main = new Handler( Looper.getMainLooper() );
	private AdListener _listener = null;
	private boolean _loaded = false;

	public InterstitialAd( Context context ) { }

	public void setAdUnitId( String adUnitId ) { }

	public void setAdListener( AdListener listener )
	{
		_listener = listener;
	}

	public void loadAd( AdRequest request )
	{
		_main.post( () -> { _loaded = true; _listener.onAdLoaded(); } );
	}

	public boolean isLoaded()
	{
		return _loaded;
	}

	public void show()
	{
		_main.post( () -> { _listener.onAdOpened(); _listener.onAdClosed(); } );
	}
}
