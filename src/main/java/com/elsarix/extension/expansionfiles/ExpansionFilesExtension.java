/*
 * Entry point for the expansion files extension; it keeps no state and returns a new
 * ExpansionFilesContext for any context type.
 */
package com.elsarix.extension.expansionfiles;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ExpansionFilesExtension implements FREExtension {

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        return new ExpansionFilesContext();
    }

    @Override
    public void dispose() {
    }
}
