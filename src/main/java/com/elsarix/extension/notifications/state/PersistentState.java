/*
 * Process-wide wrapper over the application's default SharedPreferences, which stores
 * notification-related flags and strings under the key constants below. getState creates the
 * single instance on the first call and returns that same instance afterwards, ignoring any later
 * context. Writes go through apply, and reads return false or the empty string for keys that are
 * absent.
 */
package com.elsarix.extension.notifications.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PersistentState
{

	public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
	public static final String APPLICATION_ACTIVE = "__dtpn_ps_application_state";
	
	public static final String SERVICE_ID = "__dtpn_ps_service_id";
	public static final String SERVICE_TYPE = "__dtpn_ps_service_type";
	public static final String SERVICE_CATEGORIES = "__dtpn_ps_service_categories";
	public static final String SERVICE_CANCEL_ON_ACTION = "__dtpn_ps_service_cancel_on_action";
	public static final String SERVICE_NOTIFY_WHEN_ACTIVE = "__dtpn_ps_service_notify_when_active";
	
	public static final String TOKEN = "__dtpn_ps_token";
	

	
	/**
	 * Set by the first getState call and never cleared, so every later caller shares it.
	 */
	private static PersistentState _instance = null;
	private SharedPreferences _sharedPreferences = null;

	
	
	
	////////////////////////////////////////////////////////////////
	// 
	//	Constructor
	//
	private PersistentState( Context context )
	{
		// The application context is used so the instance does not hold on to the activity or
		// service passed in.
		_sharedPreferences = PreferenceManager.getDefaultSharedPreferences( context.getApplicationContext() );
	}
	
	
	
	
	////////////////////////////////////////////////////////////////
	//
	//	PUBLIC INTERFACE 
	//
	public static PersistentState getState(Context context)
	{
		if (_instance == null)
		{
			_instance = new PersistentState(context);
		}
		return _instance;
	}

	
	public void putBoolean( String key, boolean value )
	{
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// following getBoolean sees the new value.
		_sharedPreferences
		.edit()
		.putBoolean( key, value )
		.apply();
	}

	
	public void putString( String key, String value )
	{
		_sharedPreferences
		.edit()
		.putString( key, value )
		.apply();
	}

	
	public boolean getBoolean( String key )
	{
		// A missing key reads as false.
		return _sharedPreferences.getBoolean( key, false );
	}
	
	
	public String getString( String key )
	{
		// A missing key reads as the empty string, not null.
		return _sharedPreferences.getString( key, "" );
	}
	
}
