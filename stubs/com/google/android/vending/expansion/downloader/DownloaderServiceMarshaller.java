// Stand-in for the APK expansion downloader library (served by no registry here).
// The service's side as the client sees it: each request is a message to the service.
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class DownloaderServiceMarshaller
{
	static final int MSG_REQUEST_ABORT_DOWNLOAD = 1;
	static final int MSG_REQUEST_PAUSE_DOWNLOAD = 2;
	static final int MSG_REQUEST_CONTINUE_DOWNLOAD = 3;
	static final int MSG_SET_DOWNLOAD_FLAGS = 4;
	static final int MSG_REQUEST_CLIENT_UPDATE = 5;

	public static IDownloaderService CreateProxy( final Messenger service )
	{
		return new IDownloaderService()
		{
			private void send( int what, int arg1, Messenger replyTo )
			{
				Message message = Message.obtain( null, what, arg1, 0 );
				message.replyTo = replyTo;
				try
				{
					service.send( message );
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
			}

			public void requestAbortDownload() { send( MSG_REQUEST_ABORT_DOWNLOAD, 0, null ); }

			public void requestPauseDownload() { send( MSG_REQUEST_PAUSE_DOWNLOAD, 0, null ); }

			public void requestContinueDownload() { send( MSG_REQUEST_CONTINUE_DOWNLOAD, 0, null ); }

			public void setDownloadFlags( int flags ) { send( MSG_SET_DOWNLOAD_FLAGS, flags, null ); }

			public void onClientUpdated( Messenger clientMessenger ) { send( MSG_REQUEST_CLIENT_UPDATE, 0, clientMessenger ); }
		};
	}
}
