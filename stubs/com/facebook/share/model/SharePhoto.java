// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto
{
	private final Bitmap _bitmap;

	private SharePhoto( Bitmap bitmap )
	{
		_bitmap = bitmap;
	}

	public Bitmap getBitmap()
	{
		return _bitmap;
	}

	public static final class Builder
	{
		private Bitmap _bitmap;

		public Builder setBitmap( Bitmap bitmap )
		{
			_bitmap = bitmap;
			return this;
		}

		public SharePhoto build()
		{
			return new SharePhoto( _bitmap );
		}
	}
}
