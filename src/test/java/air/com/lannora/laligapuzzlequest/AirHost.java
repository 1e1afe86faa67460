package air.com.lannora.laligapuzzlequest;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The AIR runtime's part, for one extension, under Robolectric:
 * mvn -q test -Dtest=AirHost -Dext=FREExtension-class -Dscript=file [-Dstorage=folder]
 * Each script line is "name [JSON array of arguments]"; it prints "name -> result" and then each
 * new status event as "event code level". The tests use the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost
{
	@Test
	public void run() throws Exception
	{
		// -Dstorage=folder: the device's shared storage, e.g. for expansion files put there by hand.
		if (System.getProperty( "storage" ) != null) ShadowEnvironment.setExternalStorageDirectory( Paths.get( System.getProperty( "storage" ) ) );
		FREExtension extension = (FREExtension) Class.forName( System.getProperty( "ext" ) ).getDeclaredConstructor().newInstance();
		FREContext context = start( extension );
		int seen = 0;
		for (String line : Files.readAllLines( Paths.get( System.getProperty( "script" ) ) ))
		{
			line = line.trim();
			if (line.isEmpty()) continue;
			int space = line.indexOf( ' ' );
			String name = (space < 0) ? line : line.substring( 0, space );
			System.out.println( name + " -> " + call( context, name, (space < 0) ? "[]" : line.substring( space + 1 ) ) );
			List<String[]> events = context.getStatusEvents();
			for (; seen < events.size(); seen++)
				System.out.println( "event " + events.get( seen )[0] + " " + events.get( seen )[1] );
		}
		extension.dispose();
	}

	/**
	 * An Activity whose content is a FrameLayout, as AIR's is.
	 */
	public static Activity airActivity()
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		activity.setContentView( new FrameLayout( activity ) );
		return activity;
	}

	/**
	 * Initialises the extension and returns its context, attached to a new AIR activity.
	 */
	public static FREContext start( FREExtension extension )
	{
		extension.initialize();
		FREContext context = extension.createContext( "" );
		context.setActivity( airActivity() );
		return context;
	}

	/**
	 * Calls the context's function with the JSON arguments, lets the work it started finish and
	 * returns the result as JSON.
	 */
	public static String call( FREContext context, String name, String jsonArgs ) throws Exception
	{
		FREFunction function = context.getFunctions().get( name );
		if (function == null) return "no such function";
		JSONArray json = new JSONArray( jsonArgs );
		FREObject[] args = new FREObject[json.length()];
		for (int i = 0; i < args.length; i++) args[i] = toFRE( json.get( i ) );
		String result = describe( function.call( context, args ) );
		settle( context );
		return result;
	}

	public static FREObject toFRE( Object json ) throws Exception
	{
		if (json instanceof Boolean) return FREObject.newObject( (Boolean) json );
		if (json instanceof Integer) return FREObject.newObject( (Integer) json );
		if (json instanceof Number) return FREObject.newObject( ((Number) json).doubleValue() );
		if (json instanceof String) return FREObject.newObject( (String) json );
		if (json instanceof JSONArray)
		{
			FREArray array = FREArray.newArray( ((JSONArray) json).length() );
			for (int i = 0; i < array.getLength(); i++) array.setObjectAt( i, toFRE( ((JSONArray) json).get( i ) ) );
			return array;
		}
		if (json instanceof JSONObject)
		{
			FREObject object = FREObject.newObject( "Object", null );
			for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); )
			{
				String key = keys.next();
				object.setProperty( key, toFRE( ((JSONObject) json).get( key ) ) );
			}
			return object;
		}
		return null;
	}

	/**
	 * A result as JSON; a byte array as its length and text.
	 */
	public static String describe( FREObject result ) throws Exception
	{
		if (result instanceof FREByteArray)
		{
			FREByteArray bytes = (FREByteArray) result;
			bytes.acquire();
			ByteBuffer buffer = bytes.getBytes();
			byte[] data = new byte[buffer.remaining()];
			buffer.get( data );
			bytes.release();
			return data.length + " bytes " + JSONObject.quote( new String( data, StandardCharsets.UTF_8 ) ).replace( "\\/", "/" );
		}
		String json = new JSONArray().put( toJava( result ) ).toString().replace( "\\/", "/" );
		return json.substring( 1, json.length() - 1 );
	}

	private static Object toJava( FREObject value ) throws Exception
	{
		if (value == null) return JSONObject.NULL;
		if (value instanceof FREArray)
		{
			JSONArray array = new JSONArray();
			for (int i = 0; i < ((FREArray) value).getLength(); i++) array.put( toJava( ((FREArray) value).getObjectAt( i ) ) );
			return array;
		}
		try { return value.getAsBool(); } catch (Exception e) { }
		try { return value.getAsString(); } catch (Exception e) { }
		try { return value.getAsInt(); } catch (Exception e) { }
		return value.getAsDouble();
	}

	/**
	 * Runs the main looper until the context's events stop coming (background threads post
	 * there), for two seconds at most.
	 */
	public static void settle( FREContext context ) throws InterruptedException
	{
		int count = -1;
		for (int quiet = 0, i = 0; quiet < 6 && i < 80; i++)
		{
			shadowOf( Looper.getMainLooper() ).idle();
			Thread.sleep( 25 );
			int now = context.getStatusEvents().size();
			quiet = (now == count) ? quiet + 1 : 0;
			count = now;
		}
	}
}
