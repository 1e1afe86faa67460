/*
 * Native-extension entry point that builds an ExpansionFile from the first argument and asks the
 * controller to remove it. The controller's boolean is returned to the caller.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class RemoveExpansionFileFunction implements FREFunction {

    public static final String TAG = RemoveExpansionFileFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            boolean response = false;
            // If the context is not initialised, nothing is removed and false is returned.
            if (c.initialised) {
                // The argument needs type, fileVersion and fileSize properties; type "main" gives
                // true and any other string false. The resulting file is passed to the controller,
                // which decides what counts as a match.
                ExpansionFile expansionFile = new ExpansionFile(
                        args[0].getProperty("type").getAsString().equals("main"),
                        args[0].getProperty("fileVersion").getAsInt(),
                        args[0].getProperty("fileSize").getAsInt()
                );
                response = c.controller().removeExpansionFile(expansionFile);
            }
            returnValue = FREObject.newObject(response);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        // A missing argument or property throws, so the caller receives null after
        // handleException.
        return returnValue;
    }


}
