/*
 * Native-extension entry point that reads an expansion-file description from the first argument
 * and builds an ExpansionFile from it. It asks the controller to add that file and hands the
 * controller's boolean back to the caller.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class AddExpansionFileFunction implements FREFunction {

    public static final String TAG = AddExpansionFileFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            boolean response = false;
            // If the context is not initialised, the controller is never touched and false is
            // returned.
            if (c.initialised) {
                // The argument must have type, fileVersion and fileSize properties. A type of
                // "main" gives true and any other string gives false. A missing argument or
                // property throws, so the call returns null after handleException.
                ExpansionFile expansionFile = new ExpansionFile(
                        args[0].getProperty("type").getAsString().equals("main"),
                        args[0].getProperty("fileVersion").getAsInt(),
                        args[0].getProperty("fileSize").getAsInt()
                );
                response = c.controller().addExpansionFile(expansionFile);
            }
            returnValue = FREObject.newObject(response);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        return returnValue;
    }


}
