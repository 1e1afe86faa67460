package com.elsarix.extension.adverts.platforms;

import android.content.Context;

import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device's advertising id, looked up on a separate thread because getAdvertisingIdInfo blocks
 * and must not run on the main thread. Empty until the lookup finishes, and stays empty if it
 * throws.
 */
public class AdvertisingId
{

	public static String TAG = AdvertsExtension.ID + "::" + AdvertisingId.class.getSimpleName();

	private volatile String _id = "";


	public AdvertisingId( final Context context )
	{
		new Thread( new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					_id = AdvertisingIdClient.getAdvertisingIdInfo( context ).getId();
					FREUtils.log( TAG, "advertisingId=%s", _id );
				}
				catch (Exception e)
				{
					FREUtils.handleException( e );
				}
			}
		}).start();
	}


	public String get()
	{
		return _id;
	}

}
