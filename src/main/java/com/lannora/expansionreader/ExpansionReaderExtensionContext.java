/*
 * Context for reading files out of an expansion zip. It registers five ActionScript functions and
 * holds the opened zip and its entry names, state that those functions share through the context
 * they are called with.
 */
package com.lannora.expansionreader;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.lannora.expansionreader.functions.EnableDebugFunction;
import com.lannora.expansionreader.functions.ExistsFunction;
import com.lannora.expansionreader.functions.GetFileFunction;
import com.lannora.expansionreader.functions.GetFilesFunction;
import com.lannora.expansionreader.functions.InitFunction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ExpansionReaderExtensionContext extends FREContext
{
    /**
     * Full names of the entries in the open expansion file; null until init succeeds.
     */
    public HashSet<String> entries = null;
    /**
     * Opened expansion archive shared by the functions; it is null until assigned, and dispose
     * leaves it as it is.
     */
    public ZipResourceFile expansionFile = null;

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // Every call builds new function objects, and they reach the shared fields only through
        // the context passed to them.
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("init", new InitFunction());
        functions.put("exists", new ExistsFunction());
        functions.put("getFile", new GetFileFunction());
        functions.put("getFiles", new GetFilesFunction());
        functions.put("enableDebug", new EnableDebugFunction());
        return functions;
    }

    @Override
    public void dispose()
    {
    }
}
