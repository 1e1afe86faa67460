/*
 * Builds one GoogleApiClient for the Games API and games scope; GooglePlayGameService connects it
 * and uses isConnected as its sign-in test.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Holds the Play Games API client for the activity.
 */
public class GameHelper
{

    private GoogleApiClient _apiClient;


    public GameHelper( Activity activity )
    {
        // The client is only built here, not connected; GooglePlayGameService.initialise calls
        // connect right after creating the helper.
        _apiClient = new GoogleApiClient.Builder( activity )
                .addApi( Games.API )
                .addScope( Games.SCOPE_GAMES )
                .build();
    }


    public GoogleApiClient getApiClient()
    {
        return _apiClient;
    }

}
