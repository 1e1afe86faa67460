package com.elsarix.extension.adverts.platforms;

/**
 * An advert network: its banner and, where it has them, its interstitials.
 */
public interface AdvertPlatform
{

	public void initialise( String accountId );

	/**
	 * The device's advertising id; empty until it has been looked up.
	 */
	public String advertisingId();

	public void banner_load( String accountId, String testDetails );

	public void banner_show( AdvertPosition position, String accountId, String testDetails );

	public void banner_hide();

	public void banner_refresh();

	public boolean interstitials_isSupported();

	public void interstitials_load( String accountId, String testDetails );

	public boolean interstitials_isReady();

	public boolean interstitials_show();

	public boolean interstitials_hide();

}
