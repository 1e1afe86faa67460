// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
package com.facebook;

public interface FacebookCallback<RESULT>
{
	void onSuccess( RESULT result );

	void onCancel();

	void onError( FacebookException error );
}
