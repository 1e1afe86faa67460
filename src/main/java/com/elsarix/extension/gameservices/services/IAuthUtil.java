/*
 * Contract for getting and clearing auth tokens; GooglePlayGameService holds GooglePlayAuthUtil as
 * this.
 */
package com.elsarix.extension.gameservices.services;

public interface IAuthUtil
{

    public boolean isSupported();

    public boolean getToken( String scope_url );

    public boolean clearToken( String token );

}
