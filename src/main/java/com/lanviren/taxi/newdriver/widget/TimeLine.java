// A bar showing the share of a countdown that is left.
package com.lanviren.taxi.newdriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one rectangle from the left edge, as wide as the view's width times the fraction; the rest
 * shows the view's background.
 */
public class TimeLine extends View {
    private final Paint paint = new Paint();
    /**
     * Starts at 1, so before any update the bar shows all of the time left.
     */
    private float progress = 1f;

    public TimeLine(Context context) {
        this(context, null);
    }

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void setProgress(float fraction) {
        // Clamped to 0..1: 1.3 draws a full bar and -0.2 draws nothing. invalidate schedules the
        // redraw.
        progress = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
