/*
 * Holds the platform name strings ActionScript sends; a name must match one of these values
 * exactly.
 */
package com.elsarix.extension.adverts.platforms;

/**
 * The platform names ActionScript passes.
 */
public class AdvertPlatforms
{

	public static final String ADVERT_PLATFORM_ADMOB = "admob";
	public static final String ADVERT_PLATFORM_DOUBLECLICK = "doubleclick";
	public static final String ADVERT_PLATFORM_IAD = "iad";

}
