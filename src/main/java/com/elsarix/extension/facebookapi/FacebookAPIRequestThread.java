package com.elsarix.extension.facebookapi;

import android.os.Bundle;

import com.elsarix.extension.facebookapi.events.FacebookAPIEvent;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

/**
 * Runs one graph request with the current access token and sends its response, or its error,
 * tagged with the callback id.
 */
public class FacebookAPIRequestThread extends Thread
{
    private FacebookAPIContext _context;
    private String _graphPath;
    private Bundle _parameters;
    private String _httpMethod;
    private String _callbackId;


    /**
     * The last argument has no use here: the request is the same either way.
     */
    public FacebookAPIRequestThread( FacebookAPIContext context, String graphPath, Bundle parameters, String httpMethod, String callbackId, boolean unused )
    {
        _context = context;
        _graphPath = graphPath;
        _parameters = parameters;
        _httpMethod = httpMethod;
        _callbackId = callbackId;
    }


    @Override
    public void run()
    {
        try
        {
            GraphRequest request = new GraphRequest( AccessToken.getCurrentAccessToken(), _graphPath, _parameters, HttpMethod.valueOf( _httpMethod.toUpperCase() ) );
            GraphResponse response = request.executeAndWait();
            if (response.getError() != null)
                _context.dispatchEvent( FacebookAPIEvent.GRAPH_REQUEST_ERROR, null, response.getError().getErrorMessage(), _callbackId );
            else
                _context.dispatchEvent( FacebookAPIEvent.GRAPH_REQUEST_RESPONSE, response.getRawResponse(), null, _callbackId );
        }
        catch (Exception e)
        {
            _context.dispatchEvent( FacebookAPIEvent.GRAPH_REQUEST_ERROR, null, String.valueOf( e ), _callbackId );
        }
    }

}
