/*
 * Robolectric tests of the Helpshift extension and its activity. Extension functions are called
 * through the host helper, and the tests read back what the Helpshift class recorded: the last
 * installation, user identifier, shown screen and config. assertShown checks what every show must
 * carry: requireEmail set to true, and custom metadata holding the lifetime value and tags.
 */
package com.zaldebex.helpshift;

import com.adobe.fre.FREContext;
import com.helpshift.Helpshift;
import com.zaldebex.helpshift.activity.HelpShiftActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class HelpshiftExtensionTest
{
	private FREContext context;

	@Before
	public void setUp()
	{
		context = start( new HelpshiftExtension() );
	}

	private void assertShown( String screen, String lifetimeValue, String[] tags )
	{
		// A raw Map is used because the config mixes value types: Boolean, a nested Map and a
		// String[].
		Map config = Helpshift.getLastConfig();
		assertEquals( screen, Helpshift.getLastScreen() );
		assertEquals( true, config.get( "requireEmail" ) );
		Map metadata = (Map) config.get( "hs-custom-metadata" );
		assertEquals( lifetimeValue, metadata.get( "lifetimeValue" ) );
		// Tags must be stored as a String[]; any other type makes this cast throw.
		assertArrayEquals( tags, (String[]) metadata.get( "hs-tags" ) );
	}

	@Test
	public void installsCountsAndShowsTheScreens() throws Exception
	{
		assertEquals( "null", call( context, "installForApiKey", "[\"key\", \"game.helpshift.com\", \"app_1\"]" ) );
		assertArrayEquals( new String[] { "key", "game.helpshift.com", "app_1" }, Helpshift.getInstallation() );
		call( context, "setUserIdentifier", "[\"u1\"]" );
		assertEquals( "u1", Helpshift.getUserIdentifier() );
		// The synchronous count is returned as text. The async variant returns nothing and instead
		// reports through a NOTIFICATION_COUNT status event whose level is the count.
		assertEquals( "0", call( context, "getNotificationCount", "[]" ) );
		assertEquals( "null", call( context, "getNotificationCountAsync", "[]" ) );
		assertArrayEquals( new String[] { "NOTIFICATION_COUNT", "0" }, context.getStatusEvents().get( 0 ) );

		call( context, "showConversation", "[\"12\", [\"vip\"]]" );
		assertShown( "conversation", "12", new String[] { "vip" } );
		call( context, "showFAQs", "[\"12\", [\"vip\"]]" );
		assertShown( "faqs", "12", new String[] { "vip" } );
		// An empty tags array must give an empty String[], not null.
		call( context, "showConversation", "[\"12\", []]" );
		assertShown( "conversation", "12", new String[0] );
	}

	@Test
	public void theActivityShowsTheConversation()
	{
		// setup() runs the activity through create, start and resume. With no install call, it is
		// expected to show the conversation with lifetime value "111" and no tags.
		HelpShiftActivity activity = Robolectric.buildActivity( HelpShiftActivity.class ).setup().get();
		assertNotNull( activity.getActionBar() );
		assertShown( "conversation", "111", new String[0] );
	}

	@Test
	public void anInstallWithOneArgumentInstallsNothing() throws Exception
	{
		// The installation is read through a static getter, so the test compares it with its own
		// starting value rather than with a fixed one.
		String[] before = Helpshift.getInstallation();
		assertEquals( "null", call( context, "installForApiKey", "[\"other-key\"]" ) );
		// assertEquals on two arrays compares references (or both null), so this passes only if
		// the very same installation array is still in place.
		assertEquals( before, Helpshift.getInstallation() );
	}
}
