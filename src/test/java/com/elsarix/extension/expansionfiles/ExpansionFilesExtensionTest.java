/*
 * Robolectric tests for the expansion files extension, driven through AirHost.call on a fresh
 * context for each test. They check the obb file names and folder derived from type, version and
 * package. They also check that delivery needs each added file on disk at its declared size.
 * Finally, they check the order of state events the downloader sends for download, pause, resume
 * and stop.
 */
package com.elsarix.extension.expansionfiles;

import com.adobe.fre.FREContext;
import com.google.android.vending.expansion.downloader.DownloaderService;
import com.google.android.vending.expansion.downloader.IDownloaderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExpansionFilesExtensionTest {

    /**
     * Main file with version 3 and 1024 bytes; PATCH below is version 4 with 10 bytes.
     */
    private static final String MAIN = "[{\"type\":\"main\", \"fileVersion\":3, \"fileSize\":1024}]";
    private static final String PATCH = "[{\"type\":\"patch\", \"fileVersion\":4, \"fileSize\":10}]";
    private static final String PACKAGE = "air.com.lannora.laligapuzzlequest";
    /**
     * Expected state-change event text; %d takes the state number.
     */
    private static final String CHANGED = "expansionfiles:statechanged {\"state\":%d,\"description\":\"\"}";

    private FREContext context;

    @Before
    public void setUp() {
        context = start(new ExpansionFilesExtension());
    }

    /**
     * Creates the folder and a file of exactly size bytes, so the delivery check sees a chosen
     * length.
     */
    private void put(String folder, String name, int size) throws Exception {
        new File(folder).mkdirs();
        RandomAccessFile file = new RandomAccessFile(new File(folder, name), "rw");
        file.setLength(size);
        file.close();
    }

    private List<String> events() {
        List<String> events = new ArrayList<String>();
        for (String[] event : context.getStatusEvents()) events.add(event[0] + " " + event[1]);
        return events;
    }

    @Test
    public void keepsNamesAndDeliversTheFiles() throws Exception {
        assertEquals("true", call(context, "addExpansionFile", MAIN));
        assertEquals("true", call(context, "addExpansionFile", PATCH));
        // Names follow type.version.package.obb, for example main.3 followed by the package and
        // .obb.
        assertEquals("\"main.3." + PACKAGE + ".obb\"", call(context, "getFilenameForExpansionFile", MAIN));
        assertEquals("\"patch.4." + PACKAGE + ".obb\"", call(context, "getFilenameForExpansionFile", PATCH));
        String folder = call(context, "getPathForExpansionFiles", "[]").replace("\"", "");
        assertEquals(true, folder.endsWith("/Android/obb/" + PACKAGE));
        assertEquals("false", call(context, "expansionFilesDelivered", "[]"));

        put(folder, "main.3." + PACKAGE + ".obb", 1024);
        // A patch one byte short of its 10 declared bytes keeps delivery false.
        put(folder, "patch.4." + PACKAGE + ".obb", 9);
        assertEquals("false", call(context, "expansionFilesDelivered", "[]"));
        put(folder, "patch.4." + PACKAGE + ".obb", 10);
        assertEquals("true", call(context, "expansionFilesDelivered", "[]"));
        // With every file delivered, download has nothing to start and returns false.
        assertEquals("false", call(context, "download", "[]"));

        assertEquals("true", call(context, "removeExpansionFile", PATCH));
        // The patch was already removed, so a second removal gives false.
        assertEquals("false", call(context, "removeExpansionFile", PATCH));
        // A MAIN description with size 1000 matches no added file, so the size takes part in the
        // match.
        assertEquals("false", call(context, "removeExpansionFile", MAIN.replace("1024", "1000")));
        assertEquals("true", call(context, "removeAllExpansionFiles", "[]"));
    }

    @Test
    public void downloadsThroughTheServiceUntilTheLicenceIsRefused() throws Exception {
        // pause before any download has started returns false.
        assertEquals("false", call(context, "pause", "[]"));
        call(context, "addExpansionFile", MAIN);
        assertEquals("true", call(context, "download", "[]"));
        // Starting emits connected, then states 2 and 15.
        assertEquals(Arrays.asList("expansionfiles:connected ", String.format(CHANGED, 2), String.format(CHANGED, 15)), events());

        assertEquals("true", call(context, "pause", "[]"));
        assertEquals("true", call(context, "resume", "[]"));
        assertEquals("true", call(context, "stop", "[]"));
        // pause, resume and stop add states 7, 2, 15 and 18 after the first three events.
        assertEquals(Arrays.asList(String.format(CHANGED, 7), String.format(CHANGED, 2), String.format(CHANGED, 15), String.format(CHANGED, 18)),
                events().subList(3, 7));

        assertEquals("null", call(context, "setDownloadFlags", "[{\"downloadOverCellular\":true}]"));
        // The cellular flag reaches the DownloaderService's static download flags.
        assertEquals(IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR, DownloaderService.getDownloadFlags());
    }

    @Test
    public void anExpansionFileWithoutPropertiesAddsNothing() throws Exception {
        // An empty object adds nothing and returns null, so with no file expected, delivery is
        // true.
        assertEquals("null", call(context, "addExpansionFile", "[{}]"));
        assertEquals("true", call(context, "expansionFilesDelivered", "[]"));
    }
}
