// Stand-in for the Facebook SDK (a sign-in service whose AARs Maven cannot put on a class path):
// plain behaviour, called members only.
// The logger keeps every call, in order, as [method, arguments...] for a test to read.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger
{
	private final List<List<Object>> _logged = new ArrayList<List<Object>>();

	public static AppEventsLogger newLogger( Context context )
	{
		return new AppEventsLogger();
	}

	public void logEvent( String eventName ) { keep( "logEvent", eventName ); }

	public void logEvent( String eventName, double valueToSum ) { keep( "logEvent", eventName, valueToSum ); }

	public void logEvent( String eventName, Bundle parameters ) { keep( "logEvent", eventName, parameters ); }

	public void logEvent( String eventName, double valueToSum, Bundle parameters ) { keep( "logEvent", eventName, valueToSum, parameters ); }

	public void logPurchase( BigDecimal purchaseAmount, Currency currency ) { keep( "logPurchase", purchaseAmount, currency ); }

	public void logPurchase( BigDecimal purchaseAmount, Currency currency, Bundle parameters ) { keep( "logPurchase", purchaseAmount, currency, parameters ); }

	/**
	 * Read-back for tests: every call so far.
	 */
	public List<List<Object>> getLogged()
	{
		return _logged;
	}

	private void keep( Object... call )
	{
		_logged.add( Arrays.asList( call ) );
	}
}
