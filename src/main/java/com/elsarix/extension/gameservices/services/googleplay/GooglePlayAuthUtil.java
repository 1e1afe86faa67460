/*
 * Obtains and clears OAuth access tokens for the signed-in Games account. getToken reads the
 * current account name synchronously, then hands the account and scope to a background task. The
 * caller learns the task's outcome only through an auth:token success or error event sent via
 * FREUtils. clearToken calls GoogleAuthUtil directly and reports success only through its return
 * value.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import android.os.AsyncTask;

import com.elsarix.extension.gameservices.events.AuthUtilEvent;
import com.elsarix.extension.gameservices.services.IAuthUtil;
import com.elsarix.extension.gameservices.util.FREUtils;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.games.Games;

import java.io.IOException;

public class GooglePlayAuthUtil implements IAuthUtil
{
	
	public static final String TAG = GooglePlayAuthUtil.class.getSimpleName();
	
	
	private GooglePlayGameService  _baseService = null;

	public GooglePlayAuthUtil( GooglePlayGameService baseService )
	{
		_baseService = baseService;
	}

    @Override
    public boolean isSupported()
    {
        return true;
    }

	
	/**
	 * Returns true once the task has been started, not when a token exists; if reading the account
	 * name or starting the task throws, it returns false and no event follows.
	 */
	public boolean getToken( String scope_url )
	{
		FREUtils.log( TAG, "getToken()" );
		
		boolean result = false;
		try
		{
            String scope;
            if (scope_url == null || scope_url.length() < 1) { scope = "oauth2:https://www.googleapis.com/auth/games"; }
            else { scope = scope_url; }

            String accountName = Games.getCurrentAccountName( _baseService.getHelper().getApiClient() );

			RetrieveTokenTask task = new RetrieveTokenTask();
            task.execute( accountName, scope );

			result = true;
		}
		catch ( Exception e )
		{
			FREUtils.handleException( e );
		}
		return result;
	}

	public boolean clearToken( String token )
	{
		FREUtils.log( TAG, "clearToken()" );
		
		try
		{
			// Returns true if this call did not throw; any exception goes to
			// FREUtils.handleException and the method returns false.
			GoogleAuthUtil.clearToken( 
					_baseService.getBaseActivity().getApplicationContext(), 
					token );
			return true;
		}
		catch ( Exception e ) 
		{
			FREUtils.handleException( e );
		}
		return false;
	}
		

	/**
	 * Runs the blocking GoogleAuthUtil.getToken off the main thread in doInBackground, then
	 * dispatches the event from onPostExecute on the main thread.
	 */
	private class RetrieveTokenTask extends AsyncTask<String, Void, String> 
	{
		
		private static final int REQ_SIGN_IN_REQUIRED = 55443345;
		
		@Override
		protected String doInBackground( String... params )
		{
			// Params arrive in the order given to execute: account name first, then scope.
			String accountName  = params[0];
			
			String scope;
			// A null scope is replaced by a profile and email scope before the request.
			if (params[1] == null)
				scope = "oauth2:profile email";
			else 
				scope = params[1];

			String token = null;
			try
			{
				FREUtils.log( TAG, "GoogleAuthUtil.getToken( ..., %s, \"%s\" )", accountName, scope );
				token = GoogleAuthUtil.getToken(
						_baseService.getBaseActivity().getApplicationContext(), accountName, scope);
			}
			catch (IOException e)
			{				
				FREUtils.handleException( e );
			}
			catch (UserRecoverableAuthException e)
			{
				FREUtils.handleException( e );

                // The exception carries an intent for the user to resolve, and that intent is
                // launched; the token stays null, so this attempt still ends in the error event.
                _baseService.getBaseActivity().startActivityForResult( e.getIntent(), REQ_SIGN_IN_REQUIRED );
			}
			catch ( GoogleAuthException e )
			{
				FREUtils.handleException( e );
			}


			return token;
		}

		
		@Override
		protected void onPostExecute(String token) 
		{
			super.onPostExecute(token);
			// Every failure path leaves token null, so the error event carries -1 and an empty
			// message whatever the cause; the exception itself only reaches
			// FREUtils.handleException.
			if (token != null)
				FREUtils.dispatchEvent( "auth:token:success", 
						AuthUtilEvent.formatTokenForEvent( token ) );
			else
				FREUtils.dispatchEvent( "auth:token:error", 
						AuthUtilEvent.formatErrorForEvent( -1, "" ) );
		}
		
	}
}
