package com.elsarix.extension.gameservices.objects;

public class SavedGame
{

	/**
	 * The service's id of this version of the save; two versions of one name differ here.
	 */
	public String identifier = "";

	public String uniqueName = "";
	public String description = "";
	public byte[] data = null;
	public long playedTime = 0;
	public long lastModifiedTimestamp = 0;

}
