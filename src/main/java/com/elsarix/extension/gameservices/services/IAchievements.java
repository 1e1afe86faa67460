/*
 * Contract for the achievement operations of a game service; GooglePlayGameService holds its
 * Google Play version as GooglePlayAcheivements.
 */
package com.elsarix.extension.gameservices.services;

public interface IAchievements
{

    public boolean isSupported();

    public void loadAchievements( Boolean forceReload );

    public void achievementReveal( String achievementId );

    public void achievementUnlock( String achievementId );

    public void achievementStepsSet( String achievementId, int numSteps );

    public void achievementStepsIncrement( String achievementId, int numSteps );

    public void displayAchievementsUI();

}
