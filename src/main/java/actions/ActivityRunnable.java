package actions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import synctime.SyncTimeView;

/** A screen action run by a click; kind 11 opens the date settings of the sync-time screen. */
public final class ActivityRunnable implements Runnable, Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            ((SyncTimeView) activity).openDateSettings();
        }
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
