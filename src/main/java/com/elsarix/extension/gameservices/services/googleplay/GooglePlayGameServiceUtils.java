/*
 * Converts Play Games objects into the extension's plain records, whose public fields later become
 * event JSON. Play constants are turned into the strings the events carry, and the span and
 * collection strings going the other way are turned back into Play variant constants. Saved games
 * come from snapshot metadata, with the contents read in only when a full Snapshot is given.
 * Status codes and messages become one error string.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import com.elsarix.extension.gameservices.objects.Achievement;
import com.elsarix.extension.gameservices.objects.Leaderboard;
import com.elsarix.extension.gameservices.objects.LeaderboardScore;
import com.elsarix.extension.gameservices.objects.SavedGame;
import com.elsarix.extension.gameservices.util.FREUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import java.io.IOException;

/**
 * Conversions between the Play Games API and the extension's objects, names and error text.
 */
public class GooglePlayGameServiceUtils
{

    public static Achievement fromAchievement( com.google.android.gms.games.achievement.Achievement googleAchievement )
    {
        Achievement achievement = new Achievement();
        achievement.id = googleAchievement.getAchievementId();
        achievement.name = googleAchievement.getName();
        achievement.description = googleAchievement.getDescription();
        // Only the unlocked and revealed states are named; every other state becomes "hidden".
        switch (googleAchievement.getState())
        {
            case com.google.android.gms.games.achievement.Achievement.STATE_UNLOCKED:  achievement.state = "unlocked"; break;
            case com.google.android.gms.games.achievement.Achievement.STATE_REVEALED:  achievement.state = "revealed"; break;
            default:                                                                  achievement.state = "hidden";
        }
        // Steps exist only for incremental achievements.
        if (googleAchievement.getType() == com.google.android.gms.games.achievement.Achievement.TYPE_INCREMENTAL)
        {
            achievement.incremental = true;
            achievement.currentSteps = googleAchievement.getCurrentSteps();
            achievement.totalSteps = googleAchievement.getTotalSteps();
        }
        return achievement;
    }


    public static Leaderboard fromLeaderboard( com.google.android.gms.games.leaderboard.Leaderboard googleLeaderboard )
    {
        Leaderboard leaderboard = new Leaderboard();
        leaderboard.id = googleLeaderboard.getLeaderboardId();
        leaderboard.displayName = googleLeaderboard.getDisplayName();
        // Any order other than larger-is-better becomes "ascending".
        leaderboard.scoreOrder = (googleLeaderboard.getScoreOrder() == com.google.android.gms.games.leaderboard.Leaderboard.SCORE_ORDER_LARGER_IS_BETTER) ? "descending" : "ascending";
        return leaderboard;
    }


    public static LeaderboardScore fromLeaderboardScore( com.google.android.gms.games.leaderboard.LeaderboardScore googleScore )
    {
        LeaderboardScore score = new LeaderboardScore();
        score.rank = googleScore.getRank();
        score.displayRank = googleScore.getDisplayRank();
        // The raw numeric score goes into score, and the game's formatted text goes into
        // displayScore.
        score.score = googleScore.getRawScore();
        score.displayScore = googleScore.getDisplayScore();
        score.playerName = googleScore.getScoreHolderDisplayName();
        score.scoreTag = googleScore.getScoreTag();
        score.timestamp = googleScore.getTimestampMillis();
        return score;
    }


    public static SavedGame fromSnapshotMetadata( SnapshotMetadata metadata )
    {
        SavedGame savedGame = new SavedGame();
        // The snapshot id goes into identifier, which differs between two versions of one
        // uniqueName.
        savedGame.identifier = metadata.getSnapshotId();
        savedGame.uniqueName = metadata.getUniqueName();
        savedGame.description = metadata.getDescription();
        savedGame.playedTime = metadata.getPlayedTime();
        savedGame.lastModifiedTimestamp = metadata.getLastModifiedTimestamp();
        // data is left null here; fromSnapshot fills it when the contents can be read.
        return savedGame;
    }


    /**
     * The saved game with its data; the data stays null when the contents can't be read.
     */
    public static SavedGame fromSnapshot( Snapshot snapshot )
    {
        SavedGame savedGame = fromSnapshotMetadata( snapshot.getMetadata() );
        try
        {
            savedGame.data = snapshot.getSnapshotContents().readFully();
        }
        catch (IOException e)
        {
            // Only IOException is caught and handed to handleException, so an unreadable save
            // still yields the metadata.
            FREUtils.handleException( e );
        }
        return savedGame;
    }


    /**
     * "[code] message", e.g. "[0] Not available".
     */
    public static String formatError( int code, String message )
    {
        // A null message prints as text, e.g. formatError(7, null) gives "[7] null".
        return String.format( "[%d] %s", code, message );
    }


    public static String formatError( Status status )
    {
        // Takes the code and message from a Play Status, e.g. from a failed result.
        return formatError( status.getStatusCode(), status.getStatusMessage() );
    }


    /**
     * "daily" and "weekly" name those spans; anything else is all time.
     */
    public static int convertLeaderboardSpan( String span )
    {
        // The literal is the receiver of equals, so a null span falls through to all time.
        if ("daily".equals( span )) return LeaderboardVariant.TIME_SPAN_DAILY;
        if ("weekly".equals( span )) return LeaderboardVariant.TIME_SPAN_WEEKLY;
        return LeaderboardVariant.TIME_SPAN_ALL_TIME;
    }


    /**
     * "social" names the player's circles; anything else is public.
     */
    public static int convertLeaderboardCollection( String collection )
    {
        // A null or unknown collection, e.g. "friends", gives the public collection.
        return "social".equals( collection ) ? LeaderboardVariant.COLLECTION_SOCIAL : LeaderboardVariant.COLLECTION_PUBLIC;
    }

}
