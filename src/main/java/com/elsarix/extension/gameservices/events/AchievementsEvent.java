/*
 * Builds the JSON event text for a list of achievements under the key "achievements", with each
 * achievement written from its public fields.
 */
package com.elsarix.extension.gameservices.events;

import com.elsarix.extension.gameservices.objects.Achievement;
import com.elsarix.extension.gameservices.util.FREUtils;

import java.util.List;

public class AchievementsEvent
{

	public static String formatAchievementsForEvent( List<Achievement> achievements )
	{
		return FREUtils.formatForEvent( "achievements", achievements );
	}

}
