package com.elsarix.extension.facebookapi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class FacebookAPIExtension implements FREExtension
{
    /**
     * Prefix of every log tag in this extension.
     */
    public static final String ID = "com.elsarix.extension.facebookapi";

    /**
     * The context created last; the functions and activities report through it.
     */
    public static FacebookAPIContext context = null;


    @Override
    public void initialize()
    {
    }


    @Override
    public FREContext createContext( String contextType )
    {
        context = new FacebookAPIContext();
        return context;
    }


    @Override
    public void dispose()
    {
        context = null;
    }

}
