// Stand-in for the APK expansion downloader library (served by no registry here).
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

public interface IStub
{
	Messenger getMessenger();

	void connect( Context c );
}
