/*
 * Keeps a foreground notification service in step with the driver's status, online flag and
 * current order while attached to a presenter host. attach subscribes to five model streams and
 * creates a main-thread handler. updateNotificationState maps the current fields to a
 * NotificationState, builds or reuses localized title and text for it, writes them into the
 * service intent, registers a locale receiver and posts a delayed action. receiverState tracks
 * this lifecycle, and stopNotificationService winds it back from either the pending or the started
 * state. A locale change drops the cached strings and forces the notification to be rebuilt.
 */
package notification;

import logging.LoggerFactory;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import host.PresenterHost;

import com.lanviren.core.log.Logger;
import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;
import com.lanviren.taxi.driver.vdleurope.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import presenter.Presenter;

import tasks.ActionRunnable;

import status.DriverStatus;

import model.CreditInfoController;
import model.CreditInfoState;
import model.Order;

import java.util.HashMap;

public final class ForegroundNotificationController implements Presenter<CreditInfoController, CreditInfoState> {
    public final Context context;
    /**
     * One intent object is reused for every start, and its extras are overwritten on each state
     * change before the next start.
     */
    public final Intent serviceIntent;
    public final IntentFilter localeFilter;
    public final LocaleChangeReceiver localeReceiver;
    public final NotificationCache notificationCache;
    public final Logger logger = LoggerFactory.getLogger(this);

    public CreditInfoController model;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public Handler mainHandler;
    /**
     * Posted 1000 ms after a non-idle state is chosen, and removed if the service is stopped while
     * it is still queued.
     */
    public final ActionRunnable timeoutAction = new ActionRunnable(this, 14);

    public boolean attached;
    // 1: stopped, 2: service start pending, 3: service started
    public int receiverState = 1;

    /**
     * These three fields are the only inputs updateNotificationState reads when it picks a state.
     */
    public boolean isOnline;
    public DriverStatus driverStatus;
    public Order currentOrder;
    /**
     * Starts as IDLE, so the first non-idle result counts as a change and triggers a start.
     */
    public NotificationState state = NotificationState.IDLE;

    public ForegroundNotificationController(Context context) {
        this.context = context;
        this.serviceIntent = new Intent(this.context, ForegroundNotificationService.class);
        this.localeFilter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
        this.localeReceiver = new LocaleChangeReceiver();
        this.notificationCache = new NotificationCache();
    }

    @Override
    public final void attach(PresenterHost<CreditInfoController, CreditInfoState> presenterHost) {
        // The handler is created before attached is set, because updateNotificationState posts to
        // it as soon as attached is true.
        mainHandler = new Handler(Looper.getMainLooper());
        model = presenterHost.model;
        // Each consumer is tagged 0 to 4, one per stream, and all five are held together so detach
        // can drop them with one clear.
        subscriptions.addAll(
            model.driverStatusUpdates().subscribe(new ModelUpdateConsumer(this, 0)),
            model.onlineUpdates.subscribe(new ModelUpdateConsumer(this, 1)),
            model.orderUpdates.subscribe(new ModelUpdateConsumer(this, 2)),
            model.orderStateUpdates.subscribe(new ModelUpdateConsumer(this, 3)),
            model.availabilityUpdates.subscribe(new ModelUpdateConsumer(this, 4))
        );
        attached = true;
        // Runs once directly so the notification reflects the fields at attach time without
        // waiting for a stream to emit.
        updateNotificationState();
    }

    @Override
    public final void detach(PresenterHost<CreditInfoController, CreditInfoState> presenterHost) {
        subscriptions.clear();
        // The stop runs before mainHandler is cleared, because a pending stop needs the handler to
        // cancel the queued timeout action.
        stopNotificationService();
        mainHandler = null;
        model = null;
        attached = false;
        // Reset to IDLE so that after a later attach, the first non-idle state is again seen as a
        // change.
        state = NotificationState.IDLE;
        notificationCache.clear();
    }

    public final void stopNotificationService() {
        // In state 2 the service has not started yet, so only the queued action and the receiver
        // are undone.
        if (receiverState == 2) {
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeCallbacks(timeoutAction);
            }
            context.unregisterReceiver(localeReceiver);
            receiverState = 1;
        }
        // The first block always leaves state 1, so at most one of the two branches runs per call.
        if (receiverState == 3) {
            logger.log("stopNotificationService");
            ForegroundNotificationService.logger.log("ForegroundNotificationService stop");
            Service service = ForegroundNotificationService.instance;
            if (service != null) {
                // stopForeground(true) also removes the notification. The static instance is set
                // to null even when it already was, so no stale reference remains.
                service.stopForeground(true);
                ForegroundNotificationService.instance.stopSelf();
            }
            ForegroundNotificationService.instance = null;
            context.unregisterReceiver(localeReceiver);
            receiverState = 1;
        }
    }

    public final void updateNotificationState() {
        // Before attach or after detach, field changes are ignored, which matters because
        // mainHandler is null then.
        if (!attached) return;
        DriverStatus status = driverStatus;
        boolean onlineState = isOnline;
        boolean hasOrder = currentOrder != null;

        NotificationState newState = NotificationState.IDLE;
        if (status != null) {
            // Driver status is matched by its position in the enum
            switch (status.ordinal()) {
                case 0:
                    if (onlineState) {
                        newState = NotificationState.WAITING_FOR_ORDERS;
                    }
                    break;
                case 1:
                    newState = NotificationState.WAITING_FOR_ORDERS;
                    break;
                case 2:
                    newState = hasOrder ? NotificationState.ON_ORDER : NotificationState.BUSY;
                    break;
            }
        }

        // Recomputing the same state does nothing, so repeated stream emissions do not restart the
        // service.
        if (state != newState) {
            state = newState;
            if (newState != NotificationState.IDLE) {
                // Content is reused per state until the cache is cleared on detach or on a locale
                // change.
                NotificationContent content = (NotificationContent) notificationCache.cache.get(newState);
                if (content == null) {
                    int titleResId = 0;
                    int textResId = 0;
                    // newState is not IDLE here, so one of the three cases always sets a non-zero
                    // title and content is non-null when its fields are read below.
                    switch (newState) {
                        case WAITING_FOR_ORDERS:
                            titleResId = R.string.Notification_Title_WaitingForOrders;
                            textResId = R.string.Notification_Message_WaitingForOrders;
                            break;
                        case ON_ORDER:
                            titleResId = R.string.Notification_Title_OnOrder;
                            textResId = R.string.Notification_Message_OnOrder;
                            break;
                        case BUSY:
                            titleResId = R.string.Notification_Title_Busy;
                            textResId = R.string.Notification_Message_Busy;
                            break;
                        default:
                            break;
                    }
                    if (titleResId != 0) {
                        content = new NotificationContent(
                                context.getString(titleResId),
                                context.getString(textResId)
                        );
                        notificationCache.cache.put(newState, content);
                    }
                }
                serviceIntent.putExtra("notificationTitle", content.title);
                serviceIntent.putExtra("notificationText", content.text);
                serviceIntent.putExtra("notificationIconId", content.iconId);
                // A service already running or pending for the previous state is stopped first.
                stopNotificationService();
                // Registered only after the stop above has unregistered any earlier registration,
                // so each register pairs with one unregister in stopNotificationService.
                context.registerReceiver(localeReceiver, localeFilter);
                // mainHandler is non-null here because attached is true only between attach and
                // detach.
                mainHandler.postDelayed(timeoutAction, 1000);
                receiverState = 2;
            } else {
                // Moving to IDLE tears down whatever is running or pending.
                stopNotificationService();
            }
        }
    }

    /**
     * Static, so it takes the controller explicitly and reads and writes its fields directly.
     */
    public static void startNotificationService(ForegroundNotificationController controller) {
        controller.logger.log("startNotificationService");
        // API 26 and later needs startForegroundService. From API 31 that call can throw when the
        // app is in the background, so only that branch catches the error and logs it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    controller.context.startForegroundService(controller.serviceIntent);
                } catch (Exception e) {
                    controller.logger.logError(new RuntimeException("Foreground service start from background is restricted.", e));
                }
            } else {
                controller.context.startForegroundService(controller.serviceIntent);
            }
        } else {
            controller.context.startService(controller.serviceIntent);
        }
        // Set to 3 even when the start threw and was only logged, so a later stop still
        // unregisters the locale receiver.
        controller.receiverState = 3;
    }

    public enum NotificationState {
        /**
         * IDLE is the only value that leaves no service running or pending.
         */
        WAITING_FOR_ORDERS, ON_ORDER, BUSY, IDLE
    }

    public final class NotificationCache {
        /**
         * Raw map keyed by NotificationState and holding NotificationContent values, so reads must
         * cast.
         */
        public final HashMap cache = new HashMap();

        public final void clear() {
            cache.clear();
        }
    }

    public static final class NotificationContent {
        public final String title;
        public final String text;
        public final int iconId;

        public NotificationContent(String notificationTitle, String notificationText) {
            this.title = notificationTitle;
            this.text = notificationText;
            // Every content object uses the same icon; only the title and text vary by state.
            this.iconId = R.drawable.ic_notification_normal;
        }
    }

    public final class LocaleChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is checked again even though the filter admits only locale changes.
            if (action != null && action.equals("android.intent.action.LOCALE_CHANGED")) {
                notificationCache.clear();
                // Setting state to IDLE first makes updateNotificationState see a change, so the
                // current state is rebuilt with strings from the new locale and the service is
                // restarted.
                state = NotificationState.IDLE;
                updateNotificationState();
            }
        }
    }
}
