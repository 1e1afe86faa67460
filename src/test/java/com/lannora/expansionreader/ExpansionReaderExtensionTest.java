/*
 * Robolectric tests of the expansion reader extension's functions. They are called through the
 * host helper with JSON argument lists, and the returned text is compared. setUp writes a real zip
 * into a temporary folder and also keeps the path of a file that does not exist. The tests then
 * init the reader on one or the other and query exists, getFiles and getFile.
 */
package com.lannora.expansionreader;

import com.adobe.fre.FREContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpansionReaderExtensionTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private FREContext context;
	private String zip;
	private String missing;

	@Before
	public void setUp() throws Exception
	{
		// The field is static, so it is reset before each start; otherwise it could keep a value
		// set by an earlier test.
		ExpansionReaderExtension.debug = false;
		context = start( new ExpansionReaderExtension() );
		File file = folder.newFile( "main.obb" );
		ZipOutputStream out = new ZipOutputStream( new FileOutputStream( file ) );
		// Besides the plain files, the zip holds a folder entry, a hidden file, a $-prefixed name,
		// a .thumbs file and a .sfk side-car, so the tests can see which names getFiles leaves
		// out.
		for (String name : new String[] { "img/", "img/a.png", "img/b.png", "img/.DS_Store", "img/$tmp.png", "img/sub/c.thumbs",
				"img2/d.png", "snd/a.mp3", "snd/a.mp3.sfk" })
		{
			out.putNextEntry( new ZipEntry( name ) );
			// Folder entries get no data; every other entry holds "data of " followed by its own
			// name.
			if (!name.endsWith( "/" )) out.write( ("data of " + name).getBytes( "UTF-8" ) );
			out.closeEntry();
		}
		out.close();
		// quote gives a JSON string literal with escaping, so the path can be pasted straight into
		// "[" + zip + "]".
		zip = JSONObject.quote( file.getPath() );
		missing = JSONObject.quote( new File( folder.getRoot(), "none.obb" ).getPath() );
	}

	private HashSet<String> files( String prefix ) throws Exception
	{
		// The prefix is pasted in without escaping, so it must not contain quotes or backslashes.
		JSONArray names = new JSONArray( call( context, "getFiles", "[\"" + prefix + "\"]" ) );
		HashSet<String> set = new HashSet<String>();
		// The names go into a set because the tests do not check their order.
		for (int i = 0; i < names.length(); i++) set.add( names.getString( i ) );
		return set;
	}

	@Test
	public void readsTheExpansionFile() throws Exception
	{
		// A successful init returns nothing, which reads back as "null".
		assertEquals( "null", call( context, "init", "[" + zip + "]" ) );
		assertEquals( "true", call( context, "exists", "[\"img/a.png\"]" ) );
		// exists matches the full entry path only, so a bare file name is not found.
		assertEquals( "false", call( context, "exists", "[\"a.png\"]" ) );
		// The prefix "img" also matches img2/d.png. The folder entry, .DS_Store, $tmp.png and
		// sub/c.thumbs are expected to be left out.
		assertEquals( new HashSet<String>( java.util.Arrays.asList( "img/a.png", "img/b.png", "img2/d.png" ) ), files( "img" ) );
		assertEquals( new HashSet<String>( java.util.Arrays.asList( "snd/a.mp3" ) ), files( "snd/" ) );
		// "data of " is 8 bytes and "img/a.png" is 9, so the content is 17 bytes.
		assertEquals( "17 bytes \"data of img/a.png\"", call( context, "getFile", "[\"img/a.png\"]" ) );
		assertEquals( "null", call( context, "getFile", "[\"img/none.png\"]" ) );
	}

	@Test
	public void logsAsEventsOnlyAfterEnableDebug() throws Exception
	{
		// With debug off, a failed init dispatches no status events.
		call( context, "init", "[" + missing + "]" );
		assertEquals( 0, context.getStatusEvents().size() );

		call( context, "enableDebug", "[]" );
		call( context, "init", "[" + missing + "]" );

		// Once debug is on, the failed init is expected to log an INFO event and then an ERROR
		// event whose message starts with the Spanish text.
		assertEquals( "INFO", context.getStatusEvents().get( 0 )[0] );
		assertEquals( "ERROR", context.getStatusEvents().get( 1 )[0] );
		assertTrue( context.getStatusEvents().get( 1 )[1].startsWith( "Error al iniciar " ) );
	}

	@Test
	public void callsBeforeInitReturnNullAndAFailedInitKeepsTheOpenFile() throws Exception
	{
		assertEquals( "null", call( context, "exists", "[\"img/a.png\"]" ) );
		assertEquals( "null", call( context, "getFiles", "[\"img\"]" ) );
		assertEquals( "null", call( context, "getFile", "[\"img/a.png\"]" ) );

		call( context, "init", "[" + zip + "]" );
		// The failed second init must leave the first zip open, so the reads below still succeed.
		call( context, "init", "[" + missing + "]" );

		assertEquals( "true", call( context, "exists", "[\"img/a.png\"]" ) );
		assertEquals( "17 bytes \"data of img/a.png\"", call( context, "getFile", "[\"img/a.png\"]" ) );
	}
}
