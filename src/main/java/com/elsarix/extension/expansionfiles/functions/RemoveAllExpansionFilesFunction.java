/*
 * Native-extension entry point that asks the controller to remove every registered expansion file
 * and returns its boolean result.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class RemoveAllExpansionFilesFunction implements FREFunction {

    public static final String TAG = RemoveAllExpansionFilesFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            boolean response = false;
            // An uninitialised context skips the controller and reports false.
            if (c.initialised) {
                response = c.controller().removeAllExpansionFiles();
            }
            returnValue = FREObject.newObject(response);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        // Null is returned only after an exception, which handleException receives first.
        return returnValue;
    }


}
