// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent extends ShareContent
{
	private final List<SharePhoto> _photos;

	private SharePhotoContent( List<SharePhoto> photos )
	{
		_photos = photos;
	}

	public List<SharePhoto> getPhotos()
	{
		return _photos;
	}

	public static final class Builder
	{
		private final List<SharePhoto> _photos = new ArrayList<SharePhoto>();

		public Builder addPhoto( SharePhoto photo )
		{
			_photos.add( photo );
			return this;
		}

		public SharePhotoContent build()
		{
			return new SharePhotoContent( _photos );
		}
	}
}
