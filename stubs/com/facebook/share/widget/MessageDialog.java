// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
// The Messenger app is not installed here.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public final class MessageDialog extends FacebookDialogBase<ShareContent, Sharer.Result>
{
	public MessageDialog( Activity activity )
	{
		super( activity );
	}

	public static boolean canShow( Class<? extends ShareContent> contentType )
	{
		return false;
	}
}
