package com.elsarix.extension.adverts.platforms;

/**
 * A platform's banner: load takes the test details along with the account id.
 */
public interface Banner
{

	public void load( String accountId, String testDetails );

	public void show( AdvertPosition position );

	public void hide();

	public void refresh();

}
