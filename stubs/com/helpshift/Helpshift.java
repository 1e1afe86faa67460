// Stand-in for the Helpshift SDK (a support service whose server can't be had here): install keeps
// its keys; with no server the notification count is 0; the conversation and FAQ screens are not
// rebuilt: the last screen asked for and its config are kept for a test to read.
package com.helpshift;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

public final class Helpshift
{
	private static String[] installation = null;
	private static String userIdentifier = null;
	private static String lastScreen = null;
	private static Map lastConfig = null;

	public static void install( Application application, String apiKey, String domain, String appId )
	{
		installation = new String[] { apiKey, domain, appId };
	}

	public static void setUserIdentifier( String identifier )
	{
		userIdentifier = identifier;
	}

	public static Integer getNotificationCount()
	{
		return 0;
	}

	/**
	 * The count goes to the count handler as a message whose bundle holds "value" and "cache"
	 * (true: it is the local count, there being no server).
	 */
	public static void getNotificationCount( Handler countHandler, Handler failHandler )
	{
		Bundle count = new Bundle();
		count.putInt( "value", getNotificationCount() );
		count.putBoolean( "cache", true );
		Message message = countHandler.obtainMessage();
		message.obj = count;
		countHandler.sendMessage( message );
	}

	public static void showConversation( Activity activity, Map config )
	{
		lastScreen = "conversation";
		lastConfig = config;
	}

	public static void showFAQs( Activity activity, Map config )
	{
		lastScreen = "faqs";
		lastConfig = config;
	}

	/**
	 * Read-back for tests: { apiKey, domain, appId } of the last install, or null.
	 */
	public static String[] getInstallation()
	{
		return installation;
	}

	public static String getUserIdentifier()
	{
		return userIdentifier;
	}

	public static String getLastScreen()
	{
		return lastScreen;
	}

	public static Map getLastConfig()
	{
		return lastConfig;
	}
}
