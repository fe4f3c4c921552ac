/* Keeps system back gestures off a view inside a root (kind 15: the offer bubble's accept slider), API 29+. */
package shared;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.util.Collections;

public final class ViewAction implements Runnable {
    public final View root;
    public final View view;
    public final int kind;

    public ViewAction(View root, View view, int kind) {
        this.root = root;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) root).offsetDescendantRectToMyCoords(view, rect);
        ViewCompat.setSystemGestureExclusionRects(root, Collections.singletonList(rect));
    }
}
