/* Keeps the driver's status notification (title, text, icon from the start intent) in the foreground. */
package com.lanviren.taxi.driver.plugin.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationHelper;

import com.lanviren.core.log.Logger;

import logging.LoggerFactory;

public class ForegroundNotificationService extends Service {
    public static Logger logger = LoggerFactory.getLogger(ForegroundNotificationService.class);
    /**
     * Holds the last instance started; it is set on every start command.
     */
    public static Service instance;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        String channel = NotificationHelper.NOTIFICATION_CHANNEL_ID_CHANNEL_STATUS_CHANGE;
        // The channel must exist before the notification is posted on Android O and later.
        NotificationHelper.createChannels(this, new String[]{channel});
        // Title, text and icon come from the start intent's extras, and a missing icon id gives 0.
        Notification notification = new NotificationCompat.Builder(this, channel)
            .setContentTitle(intent.getStringExtra("notificationTitle"))
            .setContentText(intent.getStringExtra("notificationText"))
            .setSmallIcon(intent.getIntExtra("notificationIconId", 0))
            .setOngoing(true)
            .build();
        // Each start posts under id 1, replacing the previous notification.
        startForeground(1, notification);
        // START_NOT_STICKY means that if the system kills the service, it is not restarted until
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
