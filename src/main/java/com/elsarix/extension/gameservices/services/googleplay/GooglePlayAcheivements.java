/*
 * Connects the extension's achievement calls to Play Games services and reports outcomes through
 * the event dispatcher passed to the constructor. Every public operation first checks that the
 * shared GooglePlayGameService is initialised; if it is not, the method returns without any call
 * or event. Loading is asynchronous: the result callback converts each achievement to the
 * extension's own object and dispatches a loaded or error event. Reveal, unlock and step changes
 * are sent without a callback, so they produce no event. Showing the achievements screen starts an
 * activity whose result, delivered to onActivityResult, produces a closed event.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IEventDispatcher;
import com.elsarix.extension.gameservices.events.AchievementsEvent;
import com.elsarix.extension.gameservices.services.IAchievements;
import com.elsarix.extension.gameservices.util.FREUtils;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;

import java.util.ArrayList;

public class GooglePlayAcheivements extends ActivityStateListener
        implements IAchievements
{

    /**
     * Request code passed to startActivityForResult; onActivityResult matches it to recognise that
     * the achievements screen has returned.
     */
    public static final int RC_DISPLAY_ACHIEVEMENTS_UI = 98560011;

    public static final String TAG              = GooglePlayAcheivements.class.getSimpleName();

    // ----------------------------------------------------------------------
    //
    //   Properties
    //
    // ----------------------------------------------------------------------
    private GooglePlayGameService   _baseService	= null;
    /**
     * Receives every event this class dispatches; set once in the constructor.
     */
    private IEventDispatcher        _dispatcher		= null;


    // ----------------------------------------------------------------------
    //
    //   Constructor
    //
    // ----------------------------------------------------------------------

    public GooglePlayAcheivements( GooglePlayGameService baseService,
                                   IEventDispatcher dispatcher )
    {
        _baseService 	= baseService;
        _dispatcher 	= dispatcher;
    }


    // ----------------------------------------------------------------------
    //
    //   fn
    //
    // ----------------------------------------------------------------------

    public boolean isSupported()
    {
        return true;
    }



    public void loadAchievements( Boolean forceReload )
    {
		// Because of this guard, calling before the base service is initialised yields neither a
		// loaded nor an error event, so a caller waiting on those events hears nothing.
		if (_baseService.isInitialised())
		{
            // forceReload is passed to the load call unchanged, and the reply arrives later in
            // onResult, after this method has returned.
            Games.Achievements.load( _baseService.getHelper().getApiClient(), forceReload )
					.setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>()
					{
						@Override
						public void onResult( 	final Achievements.LoadAchievementsResult result)
						{
							if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
							{
								ArrayList<com.elsarix.extension.gameservices.objects.Achievement> achievements = new ArrayList<com.elsarix.extension.gameservices.objects.Achievement>();

								AchievementBuffer googleAchievements = result.getAchievements();
								for( com.google.android.gms.games.achievement.Achievement googleAchievement : googleAchievements )
								{
									com.elsarix.extension.gameservices.objects.Achievement achievement = GooglePlayGameServiceUtils.fromAchievement( googleAchievement );
									achievements.add( achievement );
								}
								// The buffer is released only after every entry has been copied
								// into the extension's own objects, because buffer entries cannot
								// be read once it is released.
								googleAchievements.release();

								// An OK result with no achievements still dispatches the loaded
								// event, with an empty list.
								_dispatcher.dispatchEvent( "achievements:loaded", AchievementsEvent.formatAchievementsForEvent( achievements ) );
							}
							else
							{
								// A non-OK status is both logged and sent, formatted by
								// GooglePlayGameServiceUtils, as the error event payload.
								FREUtils.log( TAG, "loadAchievements(): Failed:: %s", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
								_dispatcher.dispatchEvent( "achievements:error", GooglePlayGameServiceUtils.formatError( result.getStatus() ) );
							}
						}
					});
		}
    }



    public void achievementReveal( String achievementId )
	{
		if (_baseService.isInitialised())
		{
			FREUtils.log( TAG, "achievementReveal( %s )", achievementId );
			// Sent without a result callback, so neither success nor failure reaches the
			// dispatcher; the same holds for unlock and both step methods below.
			Games.Achievements.reveal( _baseService.getHelper().getApiClient(), achievementId );
		}
    }


    public void achievementUnlock( String achievementId )
	{
		if (_baseService.isInitialised())
		{
			FREUtils.log( TAG, "achievementUnlock( %s )", achievementId );
			Games.Achievements.unlock( _baseService.getHelper().getApiClient(), achievementId );
		}
    }


    public void achievementStepsSet( String achievementId, int numSteps )
	{
		if (_baseService.isInitialised())
		{
			FREUtils.log( TAG, "achievementStepsSet( %s, %d )", achievementId, numSteps );
			// setSteps sets the absolute step count, whereas achievementStepsIncrement adds
			// numSteps to the current count.
			Games.Achievements.setSteps( _baseService.getHelper().getApiClient(), achievementId, numSteps );
		}
    }


    public void achievementStepsIncrement( String achievementId, int numSteps )
	{
		if (_baseService.isInitialised())
		{
			FREUtils.log( TAG, "achievementStepsIncrement( %s, %d )", achievementId, numSteps );
			Games.Achievements.increment(  _baseService.getHelper().getApiClient(), achievementId, numSteps );
		}
    }


    public void displayAchievementsUI()
	{
		if (_baseService.isInitialised())
		{
			Intent intent = Games.Achievements.getAchievementsIntent( _baseService.getHelper().getApiClient() );
			// Launched from the base activity with this class's request code, so the screen's
			// result comes back through onActivityResult.
			_baseService.getBaseActivity().startActivityForResult( intent, RC_DISPLAY_ACHIEVEMENTS_UI );
		}
    }

	

	
	@Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
		switch (requestCode)
		{
            case RC_DISPLAY_ACHIEVEMENTS_UI:
                // Dispatched whatever resultCode the screen returned, with an empty payload;
                // results for other request codes are ignored here.
                _dispatcher.dispatchEvent( "achievements:ui:closed", "" );
				break;
		}
	}

	
}
