/*
 * Builds JSON event text for saved games; every overload puts the games under "savedGames" as an
 * array, so the receiver reads one shape for one save or many.
 */
package com.elsarix.extension.gameservices.events;

import com.elsarix.extension.gameservices.objects.SavedGame;
import com.elsarix.extension.gameservices.util.FREUtils;

import java.util.Collections;
import java.util.List;

public class SavedGamesEvent
{

	public static String formatSavedGamesForEvent( List<SavedGame> savedGames )
	{
		return FREUtils.formatForEvent( "savedGames", savedGames );
	}


	/**
	 * A single save is wrapped in a one-element list, so it is sent as an array of length one.
	 */
	public static String formatSavedGamesForEvent( SavedGame savedGame )
	{
		return formatSavedGamesForEvent( Collections.singletonList( savedGame ) );
	}


	public static String formatSavedGamesForEvent( List<SavedGame> savedGames, String conflictId )
	{
		// conflictId is sent beside the games so that the receiver can pass it back to
		// resolveConflict.
		return FREUtils.formatForEvent( "savedGames", savedGames, "conflictId", conflictId );
	}


	public static String formatSavedGamesForEvent( SavedGame savedGame, String conflictId )
	{
		return formatSavedGamesForEvent( Collections.singletonList( savedGame ), conflictId );
	}

}
