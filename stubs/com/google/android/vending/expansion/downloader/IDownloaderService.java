// Stand-in for the APK expansion downloader library (served by no registry here).
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService
{
	int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

	void requestAbortDownload();

	void requestPauseDownload();

	void requestContinueDownload();

	void setDownloadFlags( int flags );

	void onClientUpdated( Messenger clientMessenger );
}
