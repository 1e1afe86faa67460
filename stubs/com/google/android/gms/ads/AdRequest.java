// Stand-in for the Google Mobile Ads SDK (an ad service; no Google Play services artifact is served
// here): plain behaviour, called members only.
// A request carries only its test devices, which a test can read back.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private final List<String> _testDevices;

	protected AdRequest( List<String> testDevices )
	{
		_testDevices = testDevices;
	}

	/**
	 * Read-back for tests: the test devices the request was built with.
	 */
	public List<String> getTestDevices()
	{
		return _testDevices;
	}

	public static class Builder
	{
		protected final List<String> _testDevices = new ArrayList<String>();

		public Builder addTestDevice( String deviceId )
		{
			_testDevices.add( deviceId );
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest( _testDevices );
		}
	}
}
