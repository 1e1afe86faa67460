// Stand-in for Google Play services' advertising id client (no Google Play services artifact is
// served here): one random id per process.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient
{
	private static final String ID = UUID.randomUUID().toString();

	public static Info getAdvertisingIdInfo( Context context )
	{
		return new Info();
	}

	public static final class Info
	{
		public String getId()
		{
			return ID;
		}
	}
}
