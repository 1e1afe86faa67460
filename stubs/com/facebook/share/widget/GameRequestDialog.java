// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

public final class GameRequestDialog extends FacebookDialogBase<GameRequestContent, GameRequestDialog.Result>
{
	public static final class Result
	{
		private final String _requestId;

		public Result( String requestId )
		{
			_requestId = requestId;
		}

		public String getRequestId()
		{
			return _requestId;
		}
	}

	public GameRequestDialog( Activity activity )
	{
		super( activity );
	}
}
