/* Stand-in for the in-app-messaging SDK's app bus (started by androidx.startup): the resumed activity, or a marker once it pauses. */
package events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

public final class RxAppBus implements Initializer<Object>, Application.ActivityLifecycleCallbacks {
    public static final BehaviorSubject<Object> activityEvents = BehaviorSubject.create();

    @Override
    public Object create(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        return this;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityEvents.onNext(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activityEvents.onNext(Boolean.FALSE);
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
