/*
 * Native-extension entry point that asks the controller for the file name of an expansion file
 * described by the first argument. The name is returned as a string.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class GetFilenameForExpansionFileFunction implements FREFunction {

    public static final String TAG = GetFilenameForExpansionFileFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            // An uninitialised context returns an empty string rather than null.
            String response = "";
            if (c.initialised) {
                // The ExpansionFile built here serves as a filter for the lookup. A type of "main"
                // maps to true and any other value to false; fileVersion and fileSize are read as
                // ints.
                ExpansionFile filter = new ExpansionFile(
                        args[0].getProperty("type").getAsString().equals("main"),
                        args[0].getProperty("fileVersion").getAsInt(),
                        args[0].getProperty("fileSize").getAsInt()
                );
                response = c.controller().getFilenameForExpansionFile(filter);
            }
            returnValue = FREObject.newObject(response);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        // A missing argument or property throws, so null is returned after handleException.
        return returnValue;
    }


}
