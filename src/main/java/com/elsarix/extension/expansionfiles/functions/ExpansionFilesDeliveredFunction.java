/*
 * Native-extension entry point that passes the controller's expansionFilesDelivered answer back as
 * a boolean.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class ExpansionFilesDeliveredFunction implements FREFunction {

    public static final String TAG = ExpansionFilesDeliveredFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            boolean response = false;
            // An uninitialised context yields false without asking the controller, so false on its
            // own does not show what the controller would report.
            if (c.initialised) {
                response = c.controller().expansionFilesDelivered();
            }
            returnValue = FREObject.newObject(response);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        // Null comes back only after an exception, which handleException receives first.
        return returnValue;
    }


}
