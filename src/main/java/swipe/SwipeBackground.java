/*
 * Moves and fades a RecyclerView row during a swipe and keeps the drawable drawn beneath it.
 * applyState raises elevation once per gesture, storing the old value in a view tag that
 * UnderSwipeCallback.clearView restores, then applies the offsets and the alpha from computeAlpha.
 */
package swipe;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SwipeBackground {

    public final Drawable background;

    public SwipeBackground(Drawable background) {
        Intrinsics.checkNotNullParameter(background, "background");
        this.background = background;
    }

    public final void applyState(View view, float dX, float dY, boolean isCurrentlyActive) {
        // The tag check limits the raise to the first active frame, so elevation goes up by 1 once
        // rather than on every frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float previousElevation = ViewCompat.getElevation(view);
            ViewCompat.setElevation(view, view.getElevation() + 1.f);
            view.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
        }

        view.setTranslationX(dX);
        view.setTranslationY(dY);
        view.setAlpha(computeAlpha(view.getWidth(), dX));
    }

    /**
     * For width 200 (halfWidth 100): dX -50 gives 1, dX -150 gives 0.5, dX -200 or beyond gives 0,
     * and rightward swipes stay at 1.
     */
    public final float computeAlpha(int width, float dX) {
        float halfWidth = width / 2.0F;
        return RangesKt.coerceIn(1 + (Math.min(dX + halfWidth, 0.0F) / halfWidth), 0.0F, 1.0F); // alpha falls from 1 to 0 once the item is swiped past half its width
    }
}
