/*
 * Lists the expansion entry names that start with a given prefix as an ActionScript Array of
 * strings. Directory entries and names containing any filter text are left out. Errors are logged
 * and give null.
 */
package com.lannora.expansionreader.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lannora.expansionreader.ExpansionReaderExtension;
import com.lannora.expansionreader.ExpansionReaderExtensionContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetFilesFunction implements FREFunction
{

    /**
     * Each filter is matched anywhere in the name with contains, so "$" excludes every name
     * holding a dollar sign.
     */
    private String[] filters = {".DS_Store", ".thumbs", "$", ".mp3.sfk"};

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        
        FREObject result = null;

        try {
            String name = args[0].getAsString();

            ExpansionReaderExtensionContext expansionReaderExtensionContext = (ExpansionReaderExtensionContext)context;

            Iterator<String> iter = expansionReaderExtensionContext.entries.iterator();
            List<String> files = new ArrayList<String>();
            while(iter.hasNext())
            {
                String key = iter.next();

                // With prefix "audio/", the entries "audio/", "audio/a.mp3" and "audio/a.mp3.sfk"
                // give only "audio/a.mp3"; the order follows the set's iteration, not the zip's.
                if (key.startsWith(name) && !key.endsWith("/") && !containsFilter(key))
                {
                    files.add(key);
                }
            }

            int i=0;
            result= FREArray.newArray(files.size());
            while (i < files.size())
            {
                ((FREArray)result).setObjectAt(i, FREObject.newObject(files.get(i)));
                i++;
            }

        } catch (Exception e) {
            ExpansionReaderExtension.log("Getfiles ",e);
        }

        return result;
    }

    private boolean containsFilter(String key) {

        for(String entry : filters){

            if(key.contains(entry)){
                return true;
            }
        }
        return false;
    }
}
