// Stand-in for the APK expansion downloader library (served by no registry here).
// The real service asks Google Play's licence server for the files' URLs before it downloads;
// here that check always refuses, so every download ends in STATE_FAILED_UNLICENSED, told to the
// client. It runs in the app's process, on the main looper.
package com.google.android.vending.expansion.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class DownloaderService
{
	private static int downloadFlags = 0;

	private final Messenger _messenger = new Messenger( new Handler( Looper.getMainLooper(), this::handle ) );
	private Messenger _client = null;

	Messenger getMessenger()
	{
		return _messenger;
	}

	/**
	 * Read-back for tests: the flags the last client set.
	 */
	public static int getDownloadFlags()
	{
		return downloadFlags;
	}

	private boolean handle( Message msg )
	{
		switch (msg.what)
		{
			case DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE:
				_client = msg.replyTo;
				// the download starts as soon as a client is there
			case DownloaderServiceMarshaller.MSG_REQUEST_CONTINUE_DOWNLOAD:
				report( IDownloaderClient.STATE_FETCHING_URL );
				report( IDownloaderClient.STATE_FAILED_UNLICENSED );
				break;
			case DownloaderServiceMarshaller.MSG_REQUEST_PAUSE_DOWNLOAD:
				report( IDownloaderClient.STATE_PAUSED_BY_REQUEST );
				break;
			case DownloaderServiceMarshaller.MSG_REQUEST_ABORT_DOWNLOAD:
				report( IDownloaderClient.STATE_FAILED_CANCELED );
				break;
			case DownloaderServiceMarshaller.MSG_SET_DOWNLOAD_FLAGS:
				downloadFlags = msg.arg1;
				break;
		}
		return true;
	}

	private void report( int state )
	{
		try
		{
			if (_client != null) _client.send( Message.obtain( null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, state, 0 ) );
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}
}
