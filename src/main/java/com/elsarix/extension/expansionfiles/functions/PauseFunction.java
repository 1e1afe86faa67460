/*
 * Native-extension entry point that asks the controller to pause the download and returns its
 * boolean result.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class PauseFunction implements FREFunction {

    public static final String TAG = PauseFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            boolean response = false;
            // Without initialisation the controller is not called and false is returned.
            if (c.initialised) {
                response = c.controller().pause();
            }
            returnValue = FREObject.newObject(response);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        // Null is returned only when an exception was thrown and passed to handleException.
        return returnValue;
    }


}
