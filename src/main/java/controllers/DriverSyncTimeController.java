/*
 * verify compares the store's server time and zone with the device's, then shows or hides the
 * correction texts and the settings button to match. It runs on each start and on the verify again
 * button.
 */
package controllers;

import com.lanviren.taxi.driver.vdleurope.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import creditinfo.CreditInfoController;
import synctime.SyncTimeView;

/** Compares the device's clock and time zone with the server's, on start (also back from the date settings) and on verify again. */
public final class DriverSyncTimeController extends CreditInfoController<SyncTimeView> {
    @Override
    public void onCreate() {
        view.getVerifyAgainButton().setOnClickAction(this::verify);
    }

    @Override
    public void onStart() {
        // Running on each start checks again when the driver returns from changing the device's
        // settings.
        verify();
    }

    private void verify() {
        view.getWorkingView().setVisible(true);
        view.getMessageView().setValue(getString(R.string.SyncTime_Checking));
        long now = store().serverTime();
        TimeZone zone = TimeZone.getTimeZone(store().serverTimeZone());
        TimeZone device = TimeZone.getDefault();
        // The clock counts as right within the store's maximum skew; for example, with a 60000 ms
        // limit a device 90 s ahead is wrong.
        boolean timeRight = Math.abs(System.currentTimeMillis() - now) <= store().maxTimeSkew();
        // Offsets are compared at the server's instant, so a device zone with another id but the
        // same offset at that moment, daylight saving included, counts as right.
        boolean zoneRight = device.getOffset(now) == zone.getOffset(now);
        view.getWorkingView().setVisible(false);
        view.getMessageView().setValue(getString(timeRight && zoneRight ? R.string.SyncTime_Correct : R.string.SyncTime_Incorrect));
        // The correct time is formatted in the server's zone, not the device's.
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        format.setTimeZone(zone);
        view.getCorrectTimeView().setVisible(!timeRight || !zoneRight);
        view.getCorrectTimeView().setValue(getString(R.string.SyncTime_CorrectTime, format.format(new Date(now))));
        view.getCorrectTimezoneView().setVisible(!zoneRight);
        view.getCorrectTimezoneView().setValue(getString(R.string.SyncTime_CorrectTimezone, zone.getID()));
        view.getIncorrectTimezoneView().setVisible(!zoneRight);
        view.getIncorrectTimezoneView().setValue(getString(R.string.SyncTime_IncorrectTimezone, device.getID()));
        // The settings button shows whenever either the time or the zone is wrong.
        view.getSettingsButton().setVisible(!timeRight || !zoneRight);
    }
}
