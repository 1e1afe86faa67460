/*
 * Interstitial advert contract: support check, load with account ID and test details, readiness
 * query, and boolean show and hide.
 */
package com.elsarix.extension.adverts.platforms;

public interface Interstitial 
{

	public boolean isSupported();
	
	public void load( String accountId, String testDetails );
	
	public boolean isReady();
	
	public boolean show();
	
	public boolean hide();
	
	
}
