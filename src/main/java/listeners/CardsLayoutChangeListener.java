// Keeps the map's bottom padding equal to the part of the map the trip cards cover, by kind.
package listeners;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

public final class CardsLayoutChangeListener implements View.OnLayoutChangeListener {
    public final DriverOnTheWayActivity activity;
    public final int kind;

    public CardsLayoutChangeListener(DriverOnTheWayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View map = activity.mapFragment != null ? activity.mapFragment.getView() : null;
        // Only kind 0 acts, and nothing happens before the map fragment has a view.
        if (kind != 0 || map == null) return;
        int[] cards = new int[2];
        int[] mapAt = new int[2];
        // Window coordinates put both views in one frame, so their positions compare even though
        // the views sit in different parents.
        v.getLocationInWindow(cards);
        map.getLocationInWindow(mapAt);
        // The padding is the map's bottom edge minus the cards' top. For example, a map at y 100
        // with height 1000 and cards at y 800 gives 300; cards below the map give a negative
        // number, which is clamped to 0.
        activity.mapFragment.paddingBottom = Math.max(0, mapAt[1] + map.getHeight() - cards[1]);
    }
}
