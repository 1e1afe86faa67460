// Stand-in for the APK expansion downloader library (served by no registry here).
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderClient
{
	int STATE_FETCHING_URL = 2;
	int STATE_COMPLETED = 5;
	int STATE_PAUSED_BY_REQUEST = 7;
	int STATE_FAILED_UNLICENSED = 15;
	int STATE_FAILED_CANCELED = 18;

	void onServiceConnected( Messenger m );

	void onDownloadStateChanged( int newState );

	void onDownloadProgress( DownloadProgressInfo progress );
}
