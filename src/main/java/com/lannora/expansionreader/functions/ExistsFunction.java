/*
 * Tells ActionScript whether a path is an entry of the opened expansion file, using the entry-name
 * set InitFunction filled. A failure, such as a call before init, is logged and gives null instead
 * of a Boolean.
 */
package com.lannora.expansionreader.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lannora.expansionreader.ExpansionReaderExtension;
import com.lannora.expansionreader.ExpansionReaderExtensionContext;

public class ExistsFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        
        FREObject result = null;

        try{
      
            String filePath = args[0].getAsString();

            ExpansionReaderExtensionContext expansionReaderExtensionContext = (ExpansionReaderExtensionContext)context;

            // Only an exact, full entry name matches; a prefix or a name that differs in case
            // returns false.
            if (expansionReaderExtensionContext.entries.contains(filePath))
            {
                result = FREObject.newObject(true);
            } else
            {
                result = FREObject.newObject(false);
            }
        }
        catch (Exception e) {

            ExpansionReaderExtension.log("exists ", e);
        }
        return result;
    }
}
