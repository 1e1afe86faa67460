/*
 * Native-extension entry point that asks the context's controller to start downloading and returns
 * its boolean result.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class DownloadFunction implements FREFunction {

    public static final String TAG = DownloadFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            boolean response = false;
            // Before the context is initialised the call does nothing and returns false.
            if (c.initialised) {
                response = c.controller().download();
            }
            returnValue = FREObject.newObject(response);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        // Null is returned only when the cast, the controller call or wrapping the result throws;
        // handleException receives the exception first.
        return returnValue;
    }


}
