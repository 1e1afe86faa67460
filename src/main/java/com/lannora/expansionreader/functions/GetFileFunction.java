/*
 * Reads one entry of the expansion zip, chosen by the path in args[0], into a new ActionScript
 * ByteArray. The stream comes from the ZipResourceFile that InitFunction stored on the context.
 */
package com.lannora.expansionreader.functions;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lannora.expansionreader.ExpansionReaderExtension;
import com.lannora.expansionreader.ExpansionReaderExtensionContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class GetFileFunction implements FREFunction
{

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FREObject result = null;

        try {
            ExpansionReaderExtensionContext expansionReaderExtensionContext = (ExpansionReaderExtensionContext)context;

            String filePath = args[0].getAsString();

            // When no stream is returned, the result stays null. Otherwise the whole entry is read
            // into memory in 4096-byte chunks, and the stream is closed however the read ends.
            try (InputStream stream = expansionReaderExtensionContext.expansionFile.getInputStream(filePath)) {

                if(stream!=null){
                    ByteArrayOutputStream contents = new ByteArrayOutputStream();
                    byte[] buff = new byte[4096];

                    int count = 0;
                    while ((count = stream.read(buff)) != -1) {
                        contents.write(buff, 0, count);
                    }
                
                    // The length is set before acquire so the buffer from getBytes covers every
                    // byte read; the bytes may only be written between acquire and release.
                    result =  FREByteArray.newByteArray();

                    ((FREByteArray)result).setProperty("length", FREObject.newObject(contents.size()));
                    ((FREByteArray)result).acquire();
                

                    ByteBuffer bytes = ((FREByteArray)result).getBytes();

                    bytes.put(contents.toByteArray());
                    ((FREByteArray)result).release();
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and whatever result holds at that point is returned, which is
            // null if the failure came before the ByteArray was created.
            ExpansionReaderExtension.log("Error en get files ",e);
        }
        return result;
    }

}
