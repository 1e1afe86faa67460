// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent extends ShareContent
{
	private final Uri _contentUrl;

	private ShareLinkContent( Uri contentUrl )
	{
		_contentUrl = contentUrl;
	}

	public Uri getContentUrl()
	{
		return _contentUrl;
	}

	public static final class Builder
	{
		private Uri _contentUrl;

		public Builder setContentUrl( Uri contentUrl )
		{
			_contentUrl = contentUrl;
			return this;
		}

		public ShareLinkContent build()
		{
			return new ShareLinkContent( _contentUrl );
		}
	}
}
