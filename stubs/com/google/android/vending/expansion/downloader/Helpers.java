// Stand-in for the APK expansion downloader library (served by no registry here).
// A small working replacement for the formatting, naming and file checks this project calls.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class Helpers
{
	/**
	 * E.g. "1.50MB / 3.00MB".
	 */
	public static String getDownloadProgressString( long overallProgress, long overallTotal )
	{
		return String.format( Locale.US, "%.2fMB / %.2fMB", overallProgress / 1048576f, overallTotal / 1048576f );
	}

	/**
	 * "m:ss", or "h:mm:ss" from an hour up.
	 */
	public static String getTimeRemaining( long timeRemainingMillis )
	{
		long seconds = timeRemainingMillis / 1000;
		if (seconds < 3600)
			return String.format( Locale.US, "%d:%02d", seconds / 60, seconds % 60 );
		return String.format( Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60 );
	}

	/**
	 * Kilobytes a second, e.g. "12.50".
	 */
	public static String getSpeedString( float bytesPerMillisecond )
	{
		return String.format( Locale.US, "%.2f", bytesPerMillisecond * 1000 / 1024 );
	}

	/**
	 * Google Play's name for an expansion file: "main.<version>.<package>.obb" or "patch...".
	 */
	public static String getExpansionAPKFileName( Context c, boolean mainFile, int versionCode )
	{
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/**
	 * The shared storage folder of the app's expansion files, "Android/obb/<package>".
	 */
	public static String getSaveFilePath( Context c )
	{
		return Environment.getExternalStorageDirectory() + "/Android/obb/" + c.getPackageName();
	}

	public static String generateSaveFileName( Context c, String fileName )
	{
		return getSaveFilePath( c ) + File.separator + fileName;
	}

	/**
	 * True when the file is in the folder with that size; a file of another size is deleted when
	 * asked.
	 */
	public static boolean doesFileExist( Context c, String fileName, long fileSize, boolean deleteFileOnMismatch )
	{
		File file = new File( generateSaveFileName( c, fileName ) );
		if (!file.exists()) return false;
		if (file.length() == fileSize) return true;
		if (deleteFileOnMismatch) file.delete();
		return false;
	}
}
