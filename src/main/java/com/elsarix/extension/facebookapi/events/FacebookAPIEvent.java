/*
 * Event type strings the Facebook extension sends with its status events; FacebookAPIRequestThread
 * uses the two graph request types, sending the raw response or the error message as data.
 */
package com.elsarix.extension.facebookapi.events;

public class FacebookAPIEvent
{
    public static final String GRAPH_REQUEST_RESPONSE = "graphrequest:response";
    public static final String GRAPH_REQUEST_ERROR = "graphrequest:error";

    public static final String APP_REQUESTS_FOUND = "apprequests:found";
    public static final String APP_INVOKED = "app:invoked";
    public static final String APP_LINK_DATA = "applink:data";

    public static final String DIALOG_COMPLETE = "dialog:complete";
    public static final String DIALOG_CANCELLED = "dialog:cancelled";
    public static final String DIALOG_ERROR = "dialog:error";
}
