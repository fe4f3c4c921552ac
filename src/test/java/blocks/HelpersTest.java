/*
 * Tests several static helpers on their own: picking the last known location from a history and a
 * track snapshot, grouping card number digits, mapping colour indexes to theme colours, and the
 * integrity checker's answer when its model is absent. Two factory methods build location records
 * and track points at a given latitude and longitude 0. Only the latitude and the flag vary
 * between cases.
 */
package blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import app.integrity.IntegrityChecker;
import app.sdk.SdkUtils;

import model.GeoPoint;
import model.LocationRecord;
import model.RecordType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reflection.ReflectionHelper;
import theme.ThemeColors;
import tracking.LocationHistory;
import tracking.TrackPoint;
import tracking.TrackSnapshot;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Gives the record a fresh Location as well as its position, so locationData is never null in
     * these tests.
     */
    private static LocationRecord record(double lat) {
        LocationRecord r = new LocationRecord(RecordType.LOCATION);
        r.locationData = new Location("test");
        r.position = new GeoPoint(lat, 0);
        return r;
    }

    /**
     * The tests pass 0 for an unflagged point and 1 for a flagged one.
     */
    private static TrackPoint point(int flag, double lat) {
        TrackPoint p = new TrackPoint();
        p.flag = flag;
        p.locationData = new Location("track");
        p.position = new GeoPoint(lat, 0);
        return p;
    }

    @Test
    public void lastLocationTakesTheUnflaggedPointAfterAFlaggedOneOnlyWhenFarAway() {
        LocationHistory history = new LocationHistory();
        history.add(record(10));
        LocationRecord last = record(0);
        history.add(last);
        TrackSnapshot snapshot = new TrackSnapshot();
        // The points are unflagged at latitude 5, flagged at 5, then unflagged at 0.01. The
        // history's last record sits at 0, so the third point is about 0.01 degrees (roughly 1.1
        // km) away and is chosen.
        snapshot.points.add(point(0, 5));
        snapshot.points.add(point(1, 5));
        snapshot.points.add(point(0, 0.01));
        LocationRecord chosen = SdkUtils.chooseLastLocation(history, snapshot);
        assertNotSame(last, chosen);
        // The chosen record carries the point's own GeoPoint instance, which is why assertSame is
        // used rather than equality.
        assertSame(snapshot.points.get(2).position, chosen.position);

        // At 0.0005 degrees (about 56 m) the point counts as too close and the history's last
        // record wins. A flagged third point is not taken either.
        snapshot.points.set(2, point(0, 0.0005));
        assertSame(last, SdkUtils.chooseLastLocation(history, snapshot));
        snapshot.points.set(2, point(1, 0.01));
        assertSame(last, SdkUtils.chooseLastLocation(history, snapshot));

        // With a single record in the history, the same close point at 0.0005 is taken, so the
        // nearness rule only bites when the history holds more than one record.
        LocationHistory single = new LocationHistory();
        single.add(last);
        snapshot.points.set(2, point(0, 0.0005));
        assertSame(snapshot.points.get(2).position, SdkUtils.chooseLastLocation(single, snapshot).position);
    }

    @Test
    public void cardNumbersAreGroupedByTheirBrandsLength() {
        // A 16-digit number starting with 4 is grouped 4-4-4-4. The 15-digit number starting with
        // 37 has its spaces dropped and is regrouped 4-6-5. Five digits are returned unchanged.
        assertEquals("4111 1111 1111 1111", SdkUtils.formatCardNumber("4111111111111111", false, null));
        assertEquals("3782 822463 10005", SdkUtils.formatCardNumber("3782 8224 6310 005", true, null));
        assertEquals("41111", SdkUtils.formatCardNumber("41111", false, null));
    }

    @Test
    public void colourIndexesMapToThePaletteAndOthersThrow() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        ThemeColors colors = ThemeColors.from(context);
        // Index 2 maps to neutral shade 2 and -3 to negative shade 3, while 6 and -6 map to the
        // two extreme colours.
        assertEquals(colors.neutral.shade(2), ReflectionHelper.resolveColor(context, 2));
        assertEquals(colors.negative.shade(3), ReflectionHelper.resolveColor(context, -3));
        assertEquals(colors.positiveExtreme, ReflectionHelper.resolveColor(context, 6));
        assertEquals(colors.negativeExtreme, ReflectionHelper.resolveColor(context, -6));
        // The override is static, so it is cleared in finally to keep it from leaking into other
        // tests even if the assertion fails.
        ThemeColors.negativeExtremeOverride = 0xFF123456;
        try {
            assertEquals(0xFF123456, ReflectionHelper.resolveColor(context, -6));
        } finally {
            ThemeColors.negativeExtremeOverride = null;
        }
        // 0, 7 and -7 are rejected with the message "Unknown color index: " plus the index.
        // Throwable is caught because only the message is fixed, not the type.
        for (int index : new int[]{0, 7, -7}) {
            try {
                ReflectionHelper.resolveColor(context, index);
                fail("index " + index);
            } catch (Throwable expected) {
                assertEquals("Unknown color index: " + index, expected.getMessage());
            }
        }
    }

    @Test
    public void integrityCheckFindsNothingWithoutItsModel() {
        // Without its model the check reports false, even for text containing a phone number.
        assertFalse(IntegrityChecker.INSTANCE.detectIntegrity("call me at +1 555 0100"));
    }
}
