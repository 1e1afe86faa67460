/*
 * Sets the shared debug flag so ExpansionReaderExtension.log starts writing to the Android log and
 * dispatching status events; it returns null.
 */
package com.lannora.expansionreader.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lannora.expansionreader.ExpansionReaderExtension;

public class EnableDebugFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        ExpansionReaderExtension.debug = true;
        return null;
    }

}
