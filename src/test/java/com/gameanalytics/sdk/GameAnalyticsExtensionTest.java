/*
 * Robolectric tests of the GameAnalytics extension's helper layer. Each test starts the extension
 * through the host helper to get a context, then calls AIR's static helpers and FREObjectUtils
 * conversions and checks the results. The tests expect status events dispatched through AIR to be
 * recorded on that context. Activity starts are read back through Robolectric's shadow of the
 * context's activity. Conversion inputs are built from JSON literals by the array helper.
 */
package com.gameanalytics.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIDialogActivity;
import com.gameanalytics.sdk.utils.AIR;
import com.gameanalytics.sdk.utils.FREObjectUtils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashSet;

import static air.com.lannora.laligapuzzlequest.AirHost.describe;
import static air.com.lannora.laligapuzzlequest.AirHost.start;
import static air.com.lannora.laligapuzzlequest.AirHost.toFRE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameAnalyticsExtensionTest {

    /**
     * The activity class that startsOnlyDeclaredActivities expects AIR.startActivity to refuse.
     */
    public static class Undeclared extends Activity {
    }

    private FREContext context;

    @Before
    public void setUp() {
        // Each test starts a fresh extension, so the status events start empty and indices 0 and 1
        // below are this test's own events.
        context = start(new GameAnalyticsExtension());
    }

    private static FREArray array(String json) throws Exception {
        return (FREArray) toFRE(new JSONArray(json));
    }

    @Test
    public void dispatchesEventsToTheContext() {
        AIR.dispatchEvent("ga:ready");
        // The one-argument dispatch is expected to be recorded with an empty level, as {
        // "ga:ready", "" }.
        AIR.dispatchEvent("ga:error", "no key");
        assertArrayEquals(new String[] { "ga:ready", "" }, context.getStatusEvents().get(0));
        assertArrayEquals(new String[] { "ga:error", "no key" }, context.getStatusEvents().get(1));
        // Dispatching events must not register functions; this context exposes none.
        assertEquals(0, context.getFunctions().size());
    }

    @Test
    public void startsOnlyDeclaredActivities() {
        Bundle extras = new Bundle();
        extras.putString("level", "3");
        AIR.startActivity(FacebookAPIDialogActivity.class, extras);
        Intent started = shadowOf(context.getActivity()).getNextStartedActivity();
        assertEquals(FacebookAPIDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("level"));

        AIR.startActivity(Undeclared.class, extras);
        // No intent at all is expected for Undeclared, so the next started activity is null rather
        // than an intent for the wrong class.
        assertNull(shadowOf(context.getActivity()).getNextStartedActivity());
    }

    @Test
    public void pairsKeysWithValues() throws Exception {
        // The flat array is read as alternating key and value, keeping order: [a, 1, b, 2] becomes
        // {"a":"1","b":"2"}.
        assertEquals("{\"a\":\"1\",\"b\":\"2\"}", FREObjectUtils.getJSONObject(array("[\"a\", \"1\", \"b\", \"2\"]")).toString());
        Bundle bundle = FREObjectUtils.getBundle(array("[\"a\", \"1\", \"a\", \"2\"]"));
        // A repeated key keeps one entry, and the later value "2" wins.
        assertEquals(Arrays.asList(1, "2"), Arrays.asList(bundle.size(), bundle.getString("a")));
        // An empty array gives null, not an empty object or bundle.
        assertNull(FREObjectUtils.getJSONObject(array("[]")));
        assertNull(FREObjectUtils.getBundle(array("[]")));
    }

    @Test
    public void convertsArraysAndScalars() throws Exception {
        // A non-string element takes a null slot instead of failing, and the length stays 3.
        assertArrayEquals(new String[] { "x", null, "z" }, FREObjectUtils.getArrayOfString(array("[\"x\", 1, \"z\"]")));
        assertEquals(Arrays.asList("x", "y"), FREObjectUtils.getListOfString(array("[\"x\", \"y\"]")));
        assertNull(FREObjectUtils.getListOfString(null));
        // The LinkedHashSet keeps insertion order, so the vector of size 2 is expected to read
        // ["p","q"] exactly.
        assertEquals("[\"p\",\"q\"]", describe(FREObjectUtils.getVectorFromSet(2, true, new LinkedHashSet<String>(Arrays.asList("p", "q")))));

        FREObject text = FREObject.newObject("7");
        assertEquals(Integer.valueOf(7), FREObjectUtils.getInt(FREObject.newObject(7)));
        assertEquals(Double.valueOf(2.5), FREObjectUtils.getDouble(FREObject.newObject(2.5)));
        assertEquals("7", FREObjectUtils.getString(text));
        assertEquals(true, FREObjectUtils.getBoolean(FREObject.newObject(true)));
        // On a type mismatch the getters return null, and the string "7" is not parsed into 7 or
        // 7.0.
        assertNull(FREObjectUtils.getInt(text));
        assertNull(FREObjectUtils.getDouble(text));
        assertNull(FREObjectUtils.getString(FREObject.newObject(7)));
        // getBoolean is the exception: a mismatch gives false rather than null.
        assertFalse(FREObjectUtils.getBoolean(text));
    }
}
