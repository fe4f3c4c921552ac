/* Stand-in for the in-app-messaging SDK's anchors: picks the shown activity out of RxAppBus's events. */
package messaging;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class InAppMessageAnchors {
    public static final Predicate<Object> ACTIVITY_FILTER = event -> event instanceof Activity;
    public static final Function<Object, Activity> ACTIVITY_MAPPER = event -> (Activity) event;
}
