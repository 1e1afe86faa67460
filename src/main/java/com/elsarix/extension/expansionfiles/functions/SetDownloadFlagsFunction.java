/*
 * Native-extension entry point that copies the downloadOverCellular setting from the first
 * argument into a new DownloadFlags object and hands it to the controller.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.controller.DownloadFlags;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class SetDownloadFlagsFunction implements FREFunction {

    public static final String TAG = SetDownloadFlagsFunction.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREUtils.log(TAG, "call()");

        FREObject returnValue = null;
        try {
            ExpansionFilesContext c = (ExpansionFilesContext) context;

            // If the context is not initialised, the flags are never built or applied.
            if (c.initialised) {
                // Only downloadOverCellular is set here; any other DownloadFlags fields keep the
                // values their constructor gives them.
                DownloadFlags flags = new DownloadFlags();
                flags.downloadOverCellular = args[0].getProperty("downloadOverCellular").getAsBool();

                c.controller().setDownloadFlags(flags);
            }
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        // returnValue is never assigned, so the caller always receives null, whether the flags
        // were applied, skipped or an exception occurred.
        return returnValue;
    }


}
