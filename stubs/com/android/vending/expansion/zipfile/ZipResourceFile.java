// Stand-in for Google's APK expansion zip library (served by no registry here): a small working
// replacement over java.util.zip with the members this project calls.
package com.android.vending.expansion.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile
{
    public static final class ZipEntryRO
    {
        public final String mFileName;

        ZipEntryRO( String fileName )
        {
            mFileName = fileName;
        }
    }

    private final ZipFile mZipFile;

    /**
     * Opens the zip; throws for a missing or unreadable file.
     */
    public ZipResourceFile( String zipFileName ) throws IOException
    {
        mZipFile = new ZipFile( zipFileName );
    }

    /**
     * Every entry of the zip, folders included.
     */
    public ZipEntryRO[] getAllEntries()
    {
        List<ZipEntryRO> entries = new ArrayList<ZipEntryRO>();
        Enumeration<? extends ZipEntry> e = mZipFile.entries();
        while (e.hasMoreElements())
        {
            entries.add( new ZipEntryRO( e.nextElement().getName() ) );
        }
        return entries.toArray( new ZipEntryRO[0] );
    }

    /**
     * The entry's bytes, or null when the zip has no entry of that name.
     */
    public InputStream getInputStream( String assetPath ) throws IOException
    {
        ZipEntry entry = mZipFile.getEntry( assetPath );
        return (entry == null) ? null : mZipFile.getInputStream( entry );
    }
}
