// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public final class ShareDialog extends FacebookDialogBase<ShareContent, Sharer.Result>
{
	public enum Mode
	{
		AUTOMATIC, NATIVE, WEB, FEED
	}

	public ShareDialog( Activity activity )
	{
		super( activity );
	}

	public void show( ShareContent content, Mode mode )
	{
		show( content );
	}
}
