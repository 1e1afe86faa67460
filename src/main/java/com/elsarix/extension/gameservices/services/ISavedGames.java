/*
 * Contract for saved game listing, the saved games UI, and creating, opening, saving and deleting
 * games; GooglePlayGameService holds GooglePlaySavedGames as this.
 */
package com.elsarix.extension.gameservices.services;

import com.elsarix.extension.gameservices.objects.SavedGame;

public interface ISavedGames
{

    public boolean isSupported();

    public void loadSavedGames( boolean forceReload );

    public boolean displaySavedGamesUI( String title, boolean allowAddButton, boolean allowDelete, int maxSavedGames );

    public void createGame( String uniqueName );

    public void openGame( SavedGame savedGame );

    public void saveGame( SavedGame savedGame );

    public void deleteGame( SavedGame savedGame );

    /**
     * conflictId is the id sent beside savedGames in a SavedGamesEvent conflict event.
     */
    public void resolveConflict( String conflictId, SavedGame savedGame );

}
