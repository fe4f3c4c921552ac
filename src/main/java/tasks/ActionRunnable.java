/* A delayed task by kind (14: start the foreground notification service of a ForegroundNotificationController). */
package tasks;

import notification.ForegroundNotificationController;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ForegroundNotificationController.startNotificationService((ForegroundNotificationController) target);
    }
}
