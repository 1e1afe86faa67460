/*
 * Serves as the expansion files extension's context. On the first getFunctions() call it builds
 * one ExpansionFilesController for the activity, with this context as the place the controller
 * sends its events. It then returns the table of function names ActionScript calls. The functions
 * reach the controller through controller(), which returns null until that first call. The
 * initialised flag stops later getFunctions() calls from replacing the controller and the files it
 * holds.
 */
package com.elsarix.extension.expansionfiles;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.expansionfiles.controller.ExpansionFilesController;
import com.elsarix.extension.expansionfiles.functions.AddExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.DownloadFunction;
import com.elsarix.extension.expansionfiles.functions.ExpansionFilesDeliveredFunction;
import com.elsarix.extension.expansionfiles.functions.GetFilenameForExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.GetPathForExpansionFilesFunction;
import com.elsarix.extension.expansionfiles.functions.PauseFunction;
import com.elsarix.extension.expansionfiles.functions.RemoveAllExpansionFilesFunction;
import com.elsarix.extension.expansionfiles.functions.RemoveExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.ResumeFunction;
import com.elsarix.extension.expansionfiles.functions.SetDownloadFlagsFunction;
import com.elsarix.extension.expansionfiles.functions.StopFunction;

import java.util.HashMap;
import java.util.Map;

public class ExpansionFilesContext extends FREContext {

    /**
     * True once the controller for the activity exists.
     */
    public boolean initialised = false;

    private ExpansionFilesController _controller = null;

    public ExpansionFilesController controller() {
        return _controller;
    }

    /**
     * The runtime asks for the functions once the activity is attached, so the controller is made
     * then.
     */
    @Override
    public Map<String, FREFunction> getFunctions() {
        // A repeat call keeps the existing controller, so files already added stay registered.
        if (!initialised) {
            _controller = new ExpansionFilesController(getActivity(), this);
            initialised = true;
        }

        // The keys are the names ActionScript calls; each call builds new function objects.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("addExpansionFile", new AddExpansionFileFunction());
        functionMap.put("removeExpansionFile", new RemoveExpansionFileFunction());
        functionMap.put("removeAllExpansionFiles", new RemoveAllExpansionFilesFunction());
        functionMap.put("getFilenameForExpansionFile", new GetFilenameForExpansionFileFunction());
        functionMap.put("getPathForExpansionFiles", new GetPathForExpansionFilesFunction());
        functionMap.put("expansionFilesDelivered", new ExpansionFilesDeliveredFunction());
        functionMap.put("download", new DownloadFunction());
        functionMap.put("pause", new PauseFunction());
        functionMap.put("resume", new ResumeFunction());
        functionMap.put("stop", new StopFunction());
        functionMap.put("setDownloadFlags", new SetDownloadFlagsFunction());
        return functionMap;
    }

    /**
     * Nothing is released here; the controller stays referenced by this context.
     */
    @Override
    public void dispose() {
    }
}
