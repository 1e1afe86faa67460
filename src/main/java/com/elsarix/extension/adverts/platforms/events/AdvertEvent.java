/*
 * Event type strings for adverts: an ad received, an error, and the user presenting, dismissing or
 * leaving the ad.
 */
package com.elsarix.extension.adverts.platforms.events;

public class AdvertEvent
{

	public static final String ADVERT_EVENT_RECEIVED_AD = "advert:received";
	public static final String ADVERT_EVENT_ERROR = "advert:error";

	public static final String ADVERT_USER_EVENT_PRESENT = "advert:user:present";
	public static final String ADVERT_USER_EVENT_DISMISSED = "advert:user:dismissed";
	public static final String ADVERT_USER_EVENT_LEAVE = "advert:user:leave";

}
