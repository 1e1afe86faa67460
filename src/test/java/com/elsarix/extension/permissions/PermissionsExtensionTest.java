/*
 * Checks the permissions extension through AirHost.call, granting permissions on the Robolectric
 * application and reading requests back from the shadow activity. List calls work on the names
 * passed to setPermissions: hasAccess is false while one is missing and true once all are granted,
 * and requestAccess asks only for those still missing and returns false when none are. Statuses
 * move from "not_determined" to "should_explain" once a rationale is due, then to "authorised" on
 * grant. Without the v flag each call answers "unknown", "false" or "null" and no request is made.
 */
package com.elsarix.extension.permissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import static air.com.lannora.laligapuzzlequest.AirHost.call;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionsExtensionTest
{
	private static final String CAMERA = "android.permission.CAMERA", AUDIO = "android.permission.RECORD_AUDIO";

	private PermissionsContext context;
	private ShadowActivity activity;

	@Before
	public void setUp()
	{
		context = (PermissionsContext) start( new PermissionsExtension() );
		activity = shadowOf( context.getActivity() );
	}

	/**
	 * Grants on the application's shadow, which the activity's permission checks then see.
	 */
	private void grant( String permission )
	{
		shadowOf( RuntimeEnvironment.getApplication() ).grantPermissions( permission );
	}

	@Test
	public void checksAndRequestsTheList() throws Exception
	{
		context.v = true;
		// setPermissions takes one argument, a JSON array of permission names.
		assertEquals( "true", call( context, "setPermissions", "[[\"" + CAMERA + "\", \"" + AUDIO + "\"]]" ) );
		grant( CAMERA );
		assertEquals( "false", call( context, "hasAccess", "[]" ) );
		// Audio is neither granted nor due a rationale, so the list status reads "not_determined"
		// even though camera is granted.
		assertEquals( "\"not_determined\"", call( context, "authorisationStatus", "[]" ) );

		assertEquals( "true", call( context, "requestAccess", "[]" ) );
		// Only the permission still missing is requested.
		assertArrayEquals( new String[] { AUDIO }, activity.getLastRequestedPermission().requestedPermissions );

		// Once a rationale is due for audio, the list status becomes "should_explain".
		shadowOf( context.getActivity().getPackageManager() ).setShouldShowRequestPermissionRationale( AUDIO, true );
		assertEquals( "\"should_explain\"", call( context, "authorisationStatus", "[]" ) );
		grant( AUDIO );
		assertEquals( "\"authorised\"", call( context, "authorisationStatus", "[]" ) );
		assertEquals( "true", call( context, "hasAccess", "[]" ) );
		// Nothing is left to request, so the call returns false.
		assertEquals( "false", call( context, "requestAccess", "[]" ) );
	}

	@Test
	public void checksAndRequestsOnePermission() throws Exception
	{
		context.v = true;
		assertEquals( "\"not_determined\"", call( context, "authorisationStatusForPermission", "[\"" + AUDIO + "\"]" ) );
		assertEquals( "true", call( context, "requestAccessForPermission", "[\"" + AUDIO + "\"]" ) );
		assertArrayEquals( new String[] { AUDIO }, activity.getLastRequestedPermission().requestedPermissions );
		shadowOf( context.getActivity().getPackageManager() ).setShouldShowRequestPermissionRationale( AUDIO, true );
		assertEquals( "\"should_explain\"", call( context, "authorisationStatusForPermission", "[\"" + AUDIO + "\"]" ) );
		grant( AUDIO );
		assertEquals( "\"authorised\"", call( context, "authorisationStatusForPermission", "[\"" + AUDIO + "\"]" ) );
	}

	@Test
	public void withoutTheKeyNothingIsAnswered() throws Exception
	{
		grant( CAMERA );
		// Even with camera granted, the status answers "unknown" while the v flag is unset.
		assertEquals( "\"unknown\"", call( context, "authorisationStatus", "[]" ) );
		assertEquals( "\"unknown\"", call( context, "authorisationStatusForPermission", "[\"" + CAMERA + "\"]" ) );
		assertEquals( "false", call( context, "hasAccess", "[]" ) );
		assertEquals( "false", call( context, "setPermissions", "[[\"" + AUDIO + "\"]]" ) );
		assertEquals( "false", call( context, "requestAccess", "[]" ) );
		assertEquals( "false", call( context, "requestAccessForPermission", "[\"" + AUDIO + "\"]" ) );
		// No permission request reached the activity.
		assertNull( activity.getLastRequestedPermission() );
	}

	@Test
	public void aNonArrayListChangesNothing() throws Exception
	{
		context.v = true;
		// A bare string in place of an array returns "null"; the status afterwards reads
		// "authorised" with only camera granted, so audio did not join the list.
		assertEquals( "null", call( context, "setPermissions", "[\"" + AUDIO + "\"]" ) );
		grant( CAMERA );
		assertEquals( "\"authorised\"", call( context, "authorisationStatus", "[]" ) );
	}
}
