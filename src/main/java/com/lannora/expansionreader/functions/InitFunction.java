/*
 * Opens the expansion zip at the path in args[0] and caches all its entry names in a new set on
 * the context. ExistsFunction, GetFileFunction and GetFilesFunction read these two fields, so this
 * must run first. Errors are logged and it always returns null.
 */
package com.lannora.expansionreader.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.lannora.expansionreader.ExpansionReaderExtension;
import com.lannora.expansionreader.ExpansionReaderExtensionContext;

import java.util.HashSet;

public class InitFunction implements FREFunction
{
    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        try {
            String expansionFilePath = args[0].getAsString();
            ExpansionReaderExtension.log("Soy tu ane "+expansionFilePath);

            ExpansionReaderExtensionContext expansionReaderExtensionContext = (ExpansionReaderExtensionContext)context;

            // The file is stored before its entries are listed, so if listing fails the context
            // holds the new file but the previous entry set.
            expansionReaderExtensionContext.expansionFile = new ZipResourceFile(expansionFilePath);

            ZipResourceFile.ZipEntryRO[] entries = expansionReaderExtensionContext.expansionFile.getAllEntries();

            // A fresh HashSet replaces any earlier one, gives fast lookups for ExistsFunction, and
            // keeps no entry order.
            expansionReaderExtensionContext.entries = new HashSet<String>();

            for (ZipResourceFile.ZipEntryRO entry : entries)
            {
                expansionReaderExtensionContext.entries.add(entry.mFileName);
            }

        } catch (Exception e)
        {
            ExpansionReaderExtension.log("Error al iniciar ",e);
        }
        return null;
    }


}
