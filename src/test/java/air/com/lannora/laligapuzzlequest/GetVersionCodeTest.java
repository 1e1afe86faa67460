/*
 * Checks that GetVersionCode.main prints exactly the version name 1.5.91, by capturing standard
 * output.
 */
package air.com.lannora.laligapuzzlequest;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

public class GetVersionCodeTest
{
	@Test
	public void printsTheVersion()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut( new PrintStream( printed ) );
		try
		{
			GetVersionCode.main( new String[0] );
		}
		finally
		{
			// Restoring in finally means a main that throws does not leave later tests writing
			// into the buffer.
			System.setOut( out );
		}
		assertEquals( "1.5.91", printed.toString().trim() );
	}
}
