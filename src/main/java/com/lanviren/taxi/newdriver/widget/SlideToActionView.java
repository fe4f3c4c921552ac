// A "slide to act" control: the driver drags the thumb to the end to confirm an action (a click does the same).
package com.lanviren.taxi.newdriver.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The thumb moves only by translation, so sliding never changes the layout, and reset or complete
 * simply set that offset.
 */
public class SlideToActionView extends FrameLayout {
    public final TextView label;
    public final View thumb;
    /**
     * Runs on every completion, whether the thumb was slid or the view was clicked; if it is null,
     * nothing runs.
     */
    public Runnable onSlideComplete;
    private final GradientDrawable background = new GradientDrawable();
    private final GradientDrawable thumbShape = new GradientDrawable();
    /**
     * The thumb's offset is measured from this down position, not from where the thumb sits.
     */
    private float downX;

    public SlideToActionView(Context context) {
        this(context, null);
    }

    public SlideToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled by density. At density 2, for example, the corners are 56px, the
        // thumb is 96px and the start margin is 8px.
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(28 * density);
        setBackground(background);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb = new View(context);
        thumbShape.setShape(GradientDrawable.OVAL);
        thumb.setBackground(thumbShape);
        int size = (int) (48 * density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        // This start gap is mirrored at the end by maxTravel, which subtracts twice the thumb's
        // left.
        lp.setMargins((int) (4 * density), 0, 0, 0);
        addView(thumb, lp);
        setColor(Color.DKGRAY);
        setContentColor(Color.WHITE);
        // Makes the view clickable, so a plain click also reaches performClick and completes the
        // action.
        setClickable(true);
    }

    public void setColor(int color) {
        background.setColor(color);
    }

    public void setContentColor(int color) {
        label.setTextColor(color);
        thumbShape.setColor(color);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setOnSlideCompleteListener(Runnable listener) {
        onSlideComplete = listener;
    }

    // The thumb back at the start
    public void reset() {
        thumb.setTranslationX(0);
    }

    /**
     * Example: width 600, thumb 96 and left 8 give 600 - 96 - 16 = 488. The floor of 1 keeps the
     * clamp and the 90% threshold positive before layout, when the width is still 0.
     */
    private float maxTravel() {
        return Math.max(getWidth() - thumb.getWidth() - 2 * thumb.getLeft(), 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each slide starts with the thumb at the start, so a touch after a finished slide is no second one
                reset();
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is the finger's travel since the down touch, clamped to 0..maxTravel,
                // so dragging left or past the end stops at the ends.
                thumb.setTranslationX(Math.max(0, Math.min(maxTravel(), event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
                // Counts only when slid (nearly) to the end, as a click; otherwise the thumb goes back
                if (thumb.getTranslationX() >= maxTravel() * 0.9f) {
                    performClick();
                } else {
                    reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
            default:
                // Any other action gets FrameLayout's default handling.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // The base call fires any click listener first; then complete snaps the thumb to the end
        // and runs the callback. It returns true in every case.
        super.performClick();
        complete();
        return true;
    }

    private void complete() {
        // The thumb stays at the end until the next down touch or reset.
        thumb.setTranslationX(maxTravel());
        if (onSlideComplete != null) onSlideComplete.run();
    }
}
