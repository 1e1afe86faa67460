// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook.share.model;

public final class GameRequestContent
{
	private final String _message;
	private final String _title;

	private GameRequestContent( String message, String title )
	{
		_message = message;
		_title = title;
	}

	public String getMessage()
	{
		return _message;
	}

	public String getTitle()
	{
		return _title;
	}

	public static final class Builder
	{
		private String _message;
		private String _title;

		public Builder setMessage( String message )
		{
			_message = message;
			return this;
		}

		public Builder setTitle( String title )
		{
			_title = title;
			return this;
		}

		public GameRequestContent build()
		{
			return new GameRequestContent( _message, _title );
		}
	}
}
