/* Receives the push messages (MESSAGING_EVENT intents) and shows each through NotificationHelper on its channel. */
package com.lanviren.taxi.driver.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.notification.NotificationHelper;

import la.v_2;

public class PushMessagingService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // Both channel id lists are created each time the service is created, before any message
        // can be shown on them.
        NotificationHelper.createChannels(this, NotificationHelper.CHANNEL_IDS);
        NotificationHelper.createChannels(this, NotificationHelper.DEFAULT_CHANNEL_IDS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without extras shows nothing but still stops the service below.
        if (intent != null && intent.getExtras() != null) {
            NotificationHelper.showMessageNotification(this, new v_2(intent.getExtras()));
        }
        // stopSelf(startId) stops the service only if this is the latest start request.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
