// What the map fragment draws over the map: markers, lines, circles and areas, the my-location flags, and the listeners for touches and clicks.
package app.map.fragment;

import android.view.ViewParent;

import com.lanviren.platform.android.view.TouchableFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocationOverlay {
    public final h6.b_2 map;
    public TouchableFrameLayout.TouchListener touchListener;
    public h6.b_2.d_2 clickListener;
    public h6.b_2.f_2 longClickListener;
    public final Map<Object, Object> markers = new LinkedHashMap<>();
    public final List<Object> lines = new ArrayList<>();
    public final List<Object> circles = new ArrayList<>();
    public final List<Object> areas = new ArrayList<>();
    public boolean myLocationEnabled;
    public boolean locationVisible;

    public LocationOverlay(h6.b_2 map, ViewParent parent) {
        this.map = map;
        // Touches on the map's host reach whichever touch listener is set at the time.
        if (parent instanceof TouchableFrameLayout) {
            ((TouchableFrameLayout) parent).touchListener = new TouchableFrameLayout.TouchListener() {
                @Override
                public boolean dispatchTouchEvent(android.view.MotionEvent event) {
                    return touchListener != null && touchListener.dispatchTouchEvent(event);
                }

                @Override
                public android.view.MotionEvent onTouch(android.view.MotionEvent event) {
                    return touchListener != null ? touchListener.onTouch(event) : null;
                }
            };
        }
    }

    // Removes the given shapes from the map
    public void removeAll(Collection<?> shapes) {
        shapes.clear();
    }
}
