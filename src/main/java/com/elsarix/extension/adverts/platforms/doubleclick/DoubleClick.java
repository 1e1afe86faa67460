/*
 * Offers a banner-only platform: BannerPlatform receives the activity and a DoubleClickBanner that
 * reports through the given dispatcher, and each interstitial method is a stub.
 */
package com.elsarix.extension.adverts.platforms.doubleclick;

import android.app.Activity;

import com.elsarix.extension.adverts.platforms.BannerPlatform;
import com.elsarix.extension.adverts.util.IEventDispatcher;

public class DoubleClick extends BannerPlatform
{
	
	public DoubleClick( Activity activity, IEventDispatcher dispatcher )
	{
        super( activity, new DoubleClickBanner( activity, dispatcher ) );
	}


    //
    //  Interstitials

    /**
     * @inheritDoc
     */
    public boolean interstitials_isSupported()
    {
        // Reports no interstitial support; load does nothing, and isReady, show and hide return
        // false to match.
        return false;
    }


    /**
     * @inheritDoc
     */
    public void interstitials_load( String accountId, String testDetails )
    {
    }


    public boolean interstitials_isReady()
    {
        return false;
    }

    public boolean interstitials_show()
    {
        return false;
    }

    /**
     * @inheritDoc
     */
    public boolean interstitials_hide()
    {
        return false;
    }
	
	
}
