/*
 * Contract for leaderboard loading, score submission and the leaderboard UI; GooglePlayGameService
 * holds GooglePlayLeaderboards as this.
 */
package com.elsarix.extension.gameservices.services;

public interface ILeaderboards
{

    public boolean isSupported();

    public void loadLeaderboards( Boolean forceReload );

    /**
     * span and collection are plain strings; GooglePlayGameServiceUtils has converters that turn
     * such strings into Play leaderboard time span and collection constants.
     */
    public void loadTopScores( String leaderboardId, int maxResults, String span, String collection, Boolean forceReload );

    public void loadScores( String leaderboardId, int startIndex, int maxResults, String span, String collection, Boolean forceReload );

    public void loadPlayerCenteredScores( String leaderboardId, int maxResults, String span, String collection, Boolean forceReload );

    public void loadPlayerScore( String leaderboardId, String span, String collection );

    public void submitScore( String leaderboardId, long score, String metadata );

    public void displayLeaderboardUI( String leaderboardId );

}
