// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook.share;

public interface Sharer
{
	final class Result
	{
		private final String _postId;

		public Result( String postId )
		{
			_postId = postId;
		}

		public String getPostId()
		{
			return _postId;
		}
	}
}
