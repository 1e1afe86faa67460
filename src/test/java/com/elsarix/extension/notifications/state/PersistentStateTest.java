/*
 * Reads and writes the notification state kept for the application. An unset string is expected to
 * read as "" and an unset boolean as false, and values put through putString and putBoolean are
 * read back through the same state object. Robolectric gives each test a fresh application, so no
 * value from another test is seen at the start.
 */
package com.elsarix.extension.notifications.state;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersistentStateTest
{
	@Test
	public void keepsStringsAndBooleans()
	{
		PersistentState state = PersistentState.getState( RuntimeEnvironment.getApplication() );
		assertEquals( "", state.getString( PersistentState.TOKEN ) );
		assertFalse( state.getBoolean( PersistentState.SENT_TOKEN_TO_SERVER ) );

		state.putString( PersistentState.TOKEN, "abc" );
		state.putBoolean( PersistentState.SENT_TOKEN_TO_SERVER, true );

		assertEquals( "abc", state.getString( PersistentState.TOKEN ) );
		assertTrue( state.getBoolean( PersistentState.SENT_TOKEN_TO_SERVER ) );
	}
}
