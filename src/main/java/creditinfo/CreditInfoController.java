package creditinfo;

import android.app.Activity;
import android.content.Intent;

import base.BaseActivity;

import mvp.Screen;

import store.AppStore;

import ui.ScreenEvent;

/**
 * Base of every screen's controller: the framework makes one per screen (mvp.Controllers), hands
 * it the screen, whose View interface it drives, and passes on the screen's life and events.
 */
public abstract class CreditInfoController<V> implements Screen.Callback<V> {
    protected BaseActivity<?, ?, ?> activity;
    protected V view;

    @SuppressWarnings("unchecked")
    public void attach(BaseActivity<?, ?, ?> screen) {
        this.activity = screen;
        this.view = (V) screen;
    }

    /** Once, when the screen has bound its views: fill them. */
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Back leaves the screen; other events are the screen's own. */
    public void onEvent(Object event) {
        if (event == ScreenEvent.BACK_PRESSED) {
            close();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected final void open(Class<? extends Activity> screen) {
        activity.getNavigator().open(screen);
    }

    protected final void open(Intent intent) {
        activity.getNavigator().open(intent);
    }

    protected final void close() {
        activity.finish();
    }

    protected final AppStore store() {
        return AppStore.getInstance(activity);
    }

    protected final String getString(int resId, Object... args) {
        return activity.getString(resId, args);
    }
}
