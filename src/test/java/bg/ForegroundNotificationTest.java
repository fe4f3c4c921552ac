/*
 * Robolectric tests of the ongoing status notification. A change of shift or order state in the
 * app store leads, one second later on the main looper, to a start of
 * ForegroundNotificationService whose intent carries the notification title and text. Each test
 * resets the fake server and the service's static instance, opens the sign-in status screen, and
 * then drives either the store or the real screens. run builds and starts the service from a
 * captured intent, and its shadow tells whether the service went to the foreground or stopped
 * itself.
 */
package bg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;
import store.AppStore;

@RunWith(RobolectricTestRunner.class)
public class ForegroundNotificationTest {
    Application app;
    AppStore store;

    @Before
    public void launcherStarted() {
        Server.reset();
        // The static instance is cleared so that a service left over from another test does not
        // count as running.
        ForegroundNotificationService.instance = null;
        app = RuntimeEnvironment.getApplication();
        // The sign-in status screen is opened before the store is fetched, so the app is started
        // the way a launch would start it.
        Robolectric.buildActivity(SignInStatusActivity.class).setup();
        store = AppStore.getInstance(app);
    }

    /** The intent of the service start that the controller posts 1 s after a change, or null. */
    Intent startAfterDelay() {
        // idleFor runs only main-looper tasks due within the next second. That covers the delayed
        // start but nothing posted later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedService removes the intent it returns, so each call sees only the starts
        // made since the previous call. Null means no start was made.
        return shadowOf(app).getNextStartedService();
    }

    ForegroundNotificationService run(Intent start) {
        // startCommand(0, 1) passes no flags and start id 1, as for the first start of a fresh
        // service.
        return Robolectric.buildService(ForegroundNotificationService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void goingOnlineShowsTheStatusNotificationAndGoingIdleStopsIt() throws Exception {
        Server.get().object("shift").put("status", "FREE").put("online", true);
        // The data is changed on the server, and opening the status screen again reads it into the
        // store as an online, free shift.
        Robolectric.buildActivity(SignInStatusActivity.class).setup();
        ForegroundNotificationService service = run(startAfterDelay());
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Online", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Waiting for orders", shown.extras.getString(Notification.EXTRA_TEXT));

        // Going off shift and offline stops the running service at once, without the one-second
        // wait, and clears its instance.
        store.setShift("OFF", false);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull(ForegroundNotificationService.instance);
    }

    @Test
    public void statusAndOnlineFlagPickTheNotification() {
        store.setShift("FREE", false);
        assertNull("free but offline shows none", startAfterDelay());
        // The queue status shows the waiting text even with the online flag false, and busy gives
        // the not-taking-orders text.
        store.setShift("IN_QUEUE", false);
        assertEquals("Waiting for orders", startAfterDelay().getStringExtra("notificationText"));
        store.setShift("BUSY", true);
        assertEquals("You are not taking orders", startAfterDelay().getStringExtra("notificationText"));
        // Accepting the store's current offer puts the driver on an order, which replaces the
        // status text.
        store.acceptOffer(store.offer().optString("id"), "ON_THE_WAY");
        assertEquals("Driving the current order", startAfterDelay().getStringExtra("notificationText"));
    }

    @Test
    public void theTripShowsOnAnOrderUntilItIsCancelledOrPaid() {
        store.setShift("FREE", true);
        run(startAfterDelay());
        Intent job = new Intent().setClassName(app, DriverScheduledJobActivity.class.getName()).putExtra("jobId", "s2");
        // Starting a scheduled job from its screen puts the driver on an order, and cancelling
        // from the on-the-way screen returns the notification to waiting.
        Robolectric.buildActivity(DriverScheduledJobActivity.class, job).setup().get().findViewById(R.id.driver_scheduled_job_start_widget).performClick();
        assertEquals("On an order", startAfterDelay().getStringExtra("notificationTitle"));
        Robolectric.buildActivity(DriverOnTheWayActivity.class).setup().get().findViewById(R.id.driver_on_the_way_cancel_button).performClick();
        assertEquals("Waiting for orders", startAfterDelay().getStringExtra("notificationText"));

        // Accepting an instant offer and then marking payment as cash gives the same
        // order-then-waiting pair.
        Robolectric.buildActivity(DriverInstantOfferActivity.class).setup().get().findViewById(R.id.driver_instant_offer_accept_button).performClick();
        assertEquals("On an order", startAfterDelay().getStringExtra("notificationTitle"));
        Robolectric.buildActivity(DriverPaymentActivity.class).setup().get().findViewById(R.id.driver_payment_paid_by_cash_button).performClick();
        assertEquals("Waiting for orders", startAfterDelay().getStringExtra("notificationText"));
    }

    @Test
    public void goingIdleRightAfterAChangeStillStopsTheRunningService() {
        store.setShift("FREE", true);
        ForegroundNotificationService service = run(startAfterDelay());
        // These are two changes within the delay: the start queued for BUSY must not run after OFF
        // has already stopped the service.
        store.setShift("BUSY", true);
        store.setShift("OFF", false);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull("no start left pending", startAfterDelay());
    }

    @Test
    public void aLocaleChangeRestartsTheNotification() {
        store.setShift("FREE", true);
        run(startAfterDelay());
        // The locale broadcast is delivered on the main looper, so the looper is idled before
        // waiting for the delayed restart.
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Waiting for orders", startAfterDelay().getStringExtra("notificationText"));
    }
}
