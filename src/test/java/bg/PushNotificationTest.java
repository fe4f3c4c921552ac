/*
 * Tests how the push messaging service turns a data message into a system notification, with
 * Robolectric standing in for Android. Each test delivers one or more pushes through the push
 * helper. That helper starts the service with the message data as intent extras and returns every
 * notification the shadow manager holds. Tests then check the channel, title and text, the tag the
 * notification is posted under, and the intent it opens. Notifications build up across pushes
 * within one test, so later checks look them up by tag and id 0.
 */
package bg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.lanviren.taxi.driver.plugin.service.PushMessagingService;
import com.lanviren.taxi.driver.view.SignInStatusActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;
import store.AppStore;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    Application app;

    @Before
    public void freshServer() {
        // The server is reset and the application fetched anew before every test, so each test
        // starts from the same data.
        Server.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Delivers a push as the messaging service receives it: the message's data as the intent's extras. */
    List<Notification> push(String... keysAndValues) {
        Bundle extras = new Bundle();
        // Arguments are read in key/value pairs: push("orderId", "9001") puts orderId=9001 into
        // the bundle. An odd count makes the last key read past the end of the array and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            extras.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The action and package copy the way the Firebase messaging library hands a message to
        // the app. setPackage makes the intent explicit for this application.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()).putExtras(extras);
        // Builds the service, runs onCreate, then onStartCommand with flags 0 and start id 1. The
        // tests read notifications right after this returns, so the message is handled within this
        // call.
        Robolectric.buildService(PushMessagingService.class, intent).create().startCommand(0, 1);
        // Returns every notification posted so far, not only this push's, so within a test the
        // list grows with each call.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aNewOrderIsNotifiedOnItsChannelAndOpensTheLauncher() {
        // The sound asap_booking.aac is what selects asap_booking_channel, as checked below.
        List<Notification> shown = push("orderId", "9001", "sound", "asap_booking.aac", "title", "New order", "message", "Airport, 12 min");
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("asap_booking_channel", n.getChannelId());
        assertEquals("New order", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Airport, 12 min", n.extras.getString(Notification.EXTRA_TEXT));

        // getSavedIntent recovers the intent wrapped in the PendingIntent, so the test can check
        // which activity opens and that orderId travels with it.
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SignInStatusActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9001", opened.getStringExtra("orderId"));
    }

    @Test
    public void anOlderNotificationStillOpensItsOwnOrder() {
        push("orderId", "9001", "title", "New order");
        push("orderId", "9002", "title", "New order");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Notifications are posted with the order id as tag and 0 as id. Fetching tag "9001" after
        // 9002 was pushed checks that the second pending intent did not overwrite the first one's
        // extras.
        Intent older = shadowOf(shadowOf(manager).getNotification("9001", 0).contentIntent).getSavedIntent();
        assertEquals("9001", older.getStringExtra("orderId"));
    }

    @Test
    public void aKnownOrderIsNotNotified() {
        AppStore store = AppStore.getInstance(app);
        // Takes the id of the store's current offer and accepts it, making that id a known order.
        // A push for it must then post nothing.
        String id = store.offer().optString("id");
        store.acceptOffer(id, "ON_THE_WAY");
        assertTrue(push("orderId", id, "title", "New order").isEmpty());
    }

    @Test
    public void theSoundPicksTheChannel() {
        push("orderId", "1", "sound", "pre_booking.aac");
        push("orderId", "2", "sound", "default_sound.aac");
        push("orderId", "3", "sound", "other.aac");
        // This push has no sound key at all, and it gets channel_default just like the unknown
        // other.aac.
        List<Notification> shown = push("orderId", "4");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(4, shown.size());
        assertEquals("pre_booking_channel", shadowOf(manager).getNotification("1", 0).getChannelId());
        assertEquals("channel_default_custom_sound", shadowOf(manager).getNotification("2", 0).getChannelId());
        assertEquals("channel_default", shadowOf(manager).getNotification("3", 0).getChannelId());
        assertEquals("channel_default", shadowOf(manager).getNotification("4", 0).getChannelId());
        // The pre-booking channel must also exist in the manager, not just be named on the
        // notification.
        assertNotNull(manager.getNotificationChannel("pre_booking_channel"));
    }

    @Test
    public void theTitleComesFromTheNotificationPayloadOrElseTheAppName() {
        // With gcm.n.e set to "1", the gcm.n.title and gcm.n.body values replace the data's own
        // title for what is shown.
        Notification fromPayload = push("orderId", "5", "title", "Data title", "gcm.n.e", "1", "gcm.n.title", "Shown title", "gcm.n.body", "Shown body").get(0);
        assertEquals("Shown title", fromPayload.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Shown body", fromPayload.extras.getString(Notification.EXTRA_TEXT));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        push("orderId", "6", "message", "Hello");
        // A push without a title takes the application's label, read through its labelRes.
        assertEquals(app.getString(app.getApplicationInfo().labelRes),
                shadowOf(manager).getNotification("6", 0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aMessageWithoutAnOrderIsTaggedByItsTitleAndBody() {
        // Without an orderId the tag is the title followed directly by the message, with no
        // separator: "Shift" + "Starts at 8" gives "ShiftStarts at 8". The identical second push
        // replaces the first, so one notification remains.
        push("title", "Shift", "message", "Starts at 8");
        push("title", "Shift", "message", "Starts at 8");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertNotNull(shadowOf(manager).getNotification("ShiftStarts at 8", 0));
    }
}
