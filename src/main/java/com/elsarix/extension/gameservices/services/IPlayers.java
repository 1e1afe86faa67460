/*
 * Contract for player queries; GooglePlayGameService holds GooglePlayPlayers as this.
 */
package com.elsarix.extension.gameservices.services;

public interface IPlayers
{

    public boolean isSupported();

    public boolean loadPlayerFriends();

}
