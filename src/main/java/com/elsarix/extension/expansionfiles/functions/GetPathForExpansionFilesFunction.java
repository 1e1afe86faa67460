/*
 * Native-extension entry point that returns the controller's path for expansion files as a string.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class GetPathForExpansionFilesFunction implements FREFunction {

    public static final String TAG = GetPathForExpansionFilesFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            // The response stays empty when the context is not initialised, so a caller that runs
            // before setup sees an empty string.
            String response = "";
            if (c.initialised) {
                response = c.controller().getPathForExpansionFiles();
            }
            returnValue = FREObject.newObject(response);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        // Null is returned only after an exception, which handleException receives first.
        return returnValue;
    }


}
