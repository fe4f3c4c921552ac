// Stand-in for the maker's platform view TouchableFrameLayout: a FrameLayout that lets a listener see (and replace) each touch first.
package com.lanviren.platform.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableFrameLayout extends FrameLayout {
    public TouchListener touchListener;

    public TouchableFrameLayout(Context context) {
        super(context);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchListener l = touchListener;
        if (l != null) {
            if (l.dispatchTouchEvent(event)) return true;
            MotionEvent replaced = l.onTouch(event);
            if (replaced != null) event = replaced;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Sees each touch before the children; returns true to consume it, or a replacement event. */
    public interface TouchListener {
        boolean dispatchTouchEvent(MotionEvent event);

        MotionEvent onTouch(MotionEvent event);
    }
}
