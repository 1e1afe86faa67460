// Stand-in for the APK expansion downloader library (served by no registry here).
// The client's side: the service's messages reach the client on the main looper.
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

public class DownloaderClientMarshaller
{
	public static final int NO_DOWNLOAD_REQUIRED = 0;
	public static final int LVL_CHECK_REQUIRED = 1;

	static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;
	static final int MSG_ONDOWNLOADPROGRESS = 11;

	/**
	 * The files' URLs come from the licence check, which is always asked for here.
	 */
	public static int startDownloadServiceIfRequired( Context context, PendingIntent notificationClient, Class<?> serviceClass )
	{
		return LVL_CHECK_REQUIRED;
	}

	public static IStub CreateStub( final IDownloaderClient client, Class<?> downloaderService )
	{
		final Messenger messenger = new Messenger( new Handler( Looper.getMainLooper(), msg -> {
			if (msg.what == MSG_ONDOWNLOADSTATE_CHANGED) client.onDownloadStateChanged( msg.arg1 );
			else client.onDownloadProgress( (DownloadProgressInfo) msg.obj );
			return true;
		} ) );
		return new IStub()
		{
			@Override
			public Messenger getMessenger()
			{
				return messenger;
			}

			@Override
			public void connect( Context c )
			{
				final DownloaderService service = new DownloaderService();
				new Handler( Looper.getMainLooper() ).post( () -> client.onServiceConnected( service.getMessenger() ) );
			}
		};
	}
}
