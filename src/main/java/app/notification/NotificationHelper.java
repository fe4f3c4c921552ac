/*
 * Posts a notification for an incoming message and creates the notification channels it posts to.
 * createChannels registers one channel per id on Android 8.0+ with a name, description, importance
 * and a sound from getChannelSoundUri. showMessageNotification picks a channel from the payload's
 * "sound" value and skips the message when its "orderId" is already among the orders held by
 * AppStore. Otherwise it builds a launch notification tagged with the order id, or with title plus
 * body. Before 8.0 the sound is set on each notification instead of on the channel, again through
 * getChannelSoundUri.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lanviren.core.log.Logger;
import com.lanviren.taxi.driver.vdleurope.R;

import errors.ErrorLogConsumer;

import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import la.s_2;
import la.v_2;

import logging.LoggerFactory;

import orders.OrderListItem;

import rx.NoOpAction;

import shared.RingtonePlayer;

import sounds.SoundConfig;

import state.OrderAction;
import state.StateItem;

import store.AppStore;

public final class NotificationHelper {
    /**
     * Logger passed to the ErrorLogConsumer that reports failures of the background order action
     * in showMessageNotification.
     */
    public static final Logger LOG = LoggerFactory.getLogger(NotificationHelper.class);

    public static final String NOTIFICATION_CHANNEL_ID_CHANNEL_STATUS_CHANGE = "channel_status_change";
    public static final String NOTIFICATION_CHANNEL_ID_PRE_BOOKING = "pre_booking_channel";
    public static final String NOTIFICATION_CHANNEL_ID_INSTANT_BOOKING = "asap_booking_channel";

    public static final String NOTIFICATION_CHANNEL_DEFAULT = "channel_default";
    private static final String NOTIFICATION_CHANNEL_DEFAULT_CUSTOM_SOUND = "channel_default_custom_sound";

    /**
     * Channels for order status changes and the two booking kinds; createChannels and
     * getChannelSoundUri give each of them its own name, description and sound.
     */
    public static final String[] CHANNEL_IDS = new String[]{
        NOTIFICATION_CHANNEL_ID_CHANNEL_STATUS_CHANGE,
        NOTIFICATION_CHANNEL_ID_PRE_BOOKING,
        NOTIFICATION_CHANNEL_ID_INSTANT_BOOKING
    };

    /**
     * Both default channels; this array is the only public way to reach the private custom-sound
     * id, which createChannels gives the default name, description and high importance.
     */
    public static final String[] DEFAULT_CHANNEL_IDS = new String[]{
        NOTIFICATION_CHANNEL_DEFAULT,
        NOTIFICATION_CHANNEL_DEFAULT_CUSTOM_SOUND
    };

    /**
     * Each id is registered with the system NotificationManager. Android keeps the sound and
     * importance of a channel id that already exists, so changing them here only affects ids the
     * device has not created yet. Unknown ids get the default texts and high importance.
     */
    public static void createChannels(Context context, String[] channelIds) {
        // Channels exist only from Android 8.0 (O); earlier versions get their sound per
        // notification in showMessageNotification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        for (String channelId : channelIds) {
            AudioAttributes soundAttrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

            final int channelNameID;
            // Three parallel switches map the id to name, importance and description; a new
            // channel id needs a case in each, or it falls to the defaults.
            switch (channelId) {
                case NOTIFICATION_CHANNEL_ID_CHANNEL_STATUS_CHANGE:
                    channelNameID = R.string.Notification_Channel_Status_Change_Name;
                    break;
                case NOTIFICATION_CHANNEL_ID_PRE_BOOKING:
                    channelNameID = R.string.Notification_Channel_Pre_Booking_Name;
                    break;
                case NOTIFICATION_CHANNEL_ID_INSTANT_BOOKING:
                    channelNameID = R.string.Notification_Channel_Instant_Booking_Name;
                    break;
                default:
                    channelNameID = R.string.Notification_Channel_Default_Name;
                    break;
            }

            final int channelImportance;
            switch (channelId) {
                // Only the status-change channel gets IMPORTANCE_DEFAULT; the listed and default
                // cases all share IMPORTANCE_HIGH.
                case NOTIFICATION_CHANNEL_ID_CHANNEL_STATUS_CHANGE:
                    channelImportance = NotificationManager.IMPORTANCE_DEFAULT;
                    break;
                case NOTIFICATION_CHANNEL_ID_PRE_BOOKING:
                case NOTIFICATION_CHANNEL_ID_INSTANT_BOOKING:
                case NOTIFICATION_CHANNEL_DEFAULT:
                default:
                    channelImportance = NotificationManager.IMPORTANCE_HIGH;
                    break;
            }

            final int channelDescriptionId;
            switch (channelId) {
                case NOTIFICATION_CHANNEL_ID_CHANNEL_STATUS_CHANGE:
                    channelDescriptionId = R.string.Notification_Channel_Status_Change_Description;
                    break;
                case NOTIFICATION_CHANNEL_ID_PRE_BOOKING:
                    channelDescriptionId = R.string.Notification_Channel_Pre_Booking_Description;
                    break;
                case NOTIFICATION_CHANNEL_ID_INSTANT_BOOKING:
                    channelDescriptionId = R.string.Notification_Channel_Instant_Booking_Description;
                    break;
                default:
                    channelDescriptionId = R.string.Notification_Channel_Default_Description;
                    break;
            }

            NotificationChannel channel = new NotificationChannel(
                channelId,
                context.getString(channelNameID),
                channelImportance);
            // Same id-to-sound mapping that showMessageNotification uses before Android 8.0, so
            // channel and per-notification sounds agree.
            channel.setSound(getChannelSoundUri(context, channelId), soundAttrs);
            channel.setDescription(context.getString(channelDescriptionId));

            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // If getSystemService returns null, the channel is skipped without an error.
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    public static Uri getChannelSoundUri(Context context, String channelId) {
        switch (channelId) {
            case NOTIFICATION_CHANNEL_ID_CHANNEL_STATUS_CHANGE:
                return Uri.EMPTY;
            case NOTIFICATION_CHANNEL_ID_INSTANT_BOOKING:
                return Uri.parse("android.resource://" + context.getPackageName() + "/raw/asap_booking");
            case NOTIFICATION_CHANNEL_ID_PRE_BOOKING:
                return Uri.parse("android.resource://" + context.getPackageName() + "/raw/pre_booking");
            case NOTIFICATION_CHANNEL_DEFAULT_CUSTOM_SOUND:
                return Uri.parse("android.resource://" + context.getPackageName() + "/raw/default_sound");
            default:
                return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
    }

    public static void showMessageNotification(Context context, v_2 message) {
        // Data payload of the remote message
        Map<String, String> data = message.t0();
        // The cast requires the payload to be an androidx ArrayMap, otherwise it throws
        // ClassCastException; getOrDefault with null then yields null for every absent key read
        // below.
        androidx.collection.ArrayMap dataMap = (androidx.collection.ArrayMap) data;

        String soundName = (String) dataMap.getOrDefault("sound", null);
        String channelID;
        // Sound file name selects the channel: for example, "pre_booking.aac" selects
        // pre_booking_channel. A missing key or any other name falls to channel_default, whose
        // sound is the system default.
        if ("pre_booking.aac".equals(soundName)) {
            channelID = NOTIFICATION_CHANNEL_ID_PRE_BOOKING;
        } else if ("asap_booking.aac".equals(soundName)) {
            channelID = NOTIFICATION_CHANNEL_ID_INSTANT_BOOKING;
        } else if ("default_sound.aac".equals(soundName)) {
            channelID = NOTIFICATION_CHANNEL_DEFAULT_CUSTOM_SOUND;
        } else {
            channelID = NOTIFICATION_CHANNEL_DEFAULT;
        }

        String orderId = (String) dataMap.getOrDefault("orderId", null);
        // Skip the notification when the order is already known locally
        boolean newOrderReceivedCached;
        if (orderId != null) {
            // If state is not yet in memory, it is restored from storage here and stays set on the
            // store for later callers.
            AppStore appStore = AppStore.getInstance(context);
            if (appStore.state == null) {
                appStore.state = appStore.restoreState(appStore.readState());
            }
            // Only the first OrderListItem among the state items is consulted.
            Iterator iterator = appStore.state.items.iterator();
            OrderListItem orderList = null;
            while (iterator.hasNext()) {
                StateItem item = (StateItem) iterator.next();
                if (item instanceof OrderListItem) {
                    orderList = (OrderListItem) item;
                    break;
                }
            }
            HashMap cachedOrders;
            if (orderList != null && (cachedOrders = orderList.ordersById) != null) {
                // A cached entry for this id means the order is already known, and the method
                // returns below without notifying.
                newOrderReceivedCached = cachedOrders.containsKey(orderId);
            } else {
                // Order list is not available yet: run the order action on a background scheduler
                io.reactivex.rxjava3.core.Completable orderAction =
                    io.reactivex.rxjava3.core.Completable.fromAction(new OrderAction(context, orderId, 7));
                io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
                Objects.requireNonNull(scheduler, "scheduler is null");
                io.reactivex.rxjava3.core.Completable subscribedAction =
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new CompletableSubscribeOn(orderAction, scheduler));
                io.reactivex.rxjava3.core.Completable observedAction =
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new CompletableObserveOn(subscribedAction, scheduler));
                // The returned Disposable is dropped and success does nothing; failures go to
                // ErrorLogConsumer with LOG. The notification below is still posted without
                // waiting for the action.
                observedAction.subscribe(NoOpAction.INSTANCE, new ErrorLogConsumer(LOG, 6));
                newOrderReceivedCached = false;
            }
        } else {
            newOrderReceivedCached = false;
        }

        if (newOrderReceivedCached) {
            return;
        }

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_LAUNCHER);

        // Pass every data item on to the launch intent
        for (Map.Entry<String, String> entryData : data.entrySet()) {
            intent.putExtra(entryData.getKey(), entryData.getValue());
        }

        String ticker = (String) dataMap.getOrDefault("ticker", null);

        // When r is still null and s_2.l(p) holds, r is built from p once and stored on the
        // message, so later reads reuse it.
        if (message.r == null && s_2.l(message.p)) {
            message.r = new v_2.a_2(new s_2(message.p));
        }
        v_2.a_2 notificationData = message.r;
        // Title comes from notificationData.a, else the "title" key, else the app label. Body has
        // no fallback and may stay null.
        String title = notificationData != null
            ? notificationData.a
            : (String) dataMap.getOrDefault("title", null);
        if (title == null) {
            title = context.getString(context.getApplicationInfo().labelRes);
        }

        String body = notificationData != null
            ? notificationData.b
            : (String) dataMap.getOrDefault("message", null);

        // Message priority: 0 unknown, 1 high, 2 normal
        String deliveredPriority = message.p.getString("google.delivered_priority");
        final int messagePriority;
        // A missing delivered priority with priority_reduced set to "1" counts as normal (2).
        // Otherwise the delivered value, or failing that google.priority, decides: "high" gives 1,
        // "normal" gives 2, and anything else or null gives 0.
        if (deliveredPriority == null && "1".equals(message.p.getString("google.priority_reduced"))) {
            messagePriority = 2;
        } else {
            if (deliveredPriority == null) {
                deliveredPriority = message.p.getString("google.priority");
            }
            if ("high".equals(deliveredPriority)) {
                messagePriority = 1;
            } else if ("normal".equals(deliveredPriority)) {
                messagePriority = 2;
            } else {
                messagePriority = 0;
            }
        }

        final int priority;
        // Maps message priority to NotificationCompat priority: high (1) becomes 2 (PRIORITY_MAX),
        // normal (2) becomes 1 (PRIORITY_HIGH), and unknown becomes 0 (PRIORITY_DEFAULT). On
        // Android 8.0+ the channel importance governs instead.
        switch (messagePriority) {
            case 1:
                priority = 2;
                break;
            case 2:
                priority = 1;
                break;
            default:
                priority = 0;
                break;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);
        builder.setAutoCancel(true);
        // The request code comes from the notification's tag (below), so each shown notification
        // keeps its own PendingIntent. FLAG_UPDATE_CURRENT gives a repeated tag this message's
        // data. FLAG_IMMUTABLE states the mutability Android 12+ requires.
        builder.setContentIntent(PendingIntent.getActivity(
            context,
            (orderId != null ? orderId : title + body).hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setTicker(ticker);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setSmallIcon(R.drawable.ic_notification_normal);
        // Vibration and lights use device defaults; sound is not among these defaults and is set
        // separately below, before Android 8.0 only.
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
        builder.setPriority(priority);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        bigTextStyle.setBigContentTitle(title);
        builder.setStyle(bigTextStyle);

        // Before Android 8.0 there is no channel, so the notification carries its own sound. If
        // RingtonePlayer is playing the ringtone for its current sound, Uri.EMPTY is set in place
        // of the channel's sound from getChannelSoundUri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            boolean ringtonePlaying = false;
            if (RingtonePlayer.instance != null) {
                RingtonePlayer player = RingtonePlayer.instance;
                SoundConfig.Sound currentSound = player.currentSound;
                Ringtone ringtone;
                ringtonePlaying = currentSound != null
                    && (ringtone = (Ringtone) player.ringtones.get(currentSound)) != null
                    && ringtone.isPlaying();
            }
            Uri soundUri = ringtonePlaying
                ? Uri.EMPTY
                : getChannelSoundUri(context, channelID);
            builder.setSound(soundUri);
        }

        Notification notification = builder.build();

        // The tag is the same string whose hashCode gave the PendingIntent request code; for
        // example, title "A" with a null body gives "Anull". Posting again with the same tag and
        // id 0 replaces the earlier notification.
        if (null == orderId) {
            // Without an order id the tag is built from title and body
            orderId = title + body;
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Bundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            notificationManager.notify(orderId, 0, notification);
        } else {
            notificationManager.notify(orderId, 0, notification);
        }
    }

}
