/*
 * Endless progress bar drawn as one filled rectangle whose paint carries a repeating horizontal
 * gradient band. The gradient is rebuilt on each size change. progressAnimator loops with linear
 * timing while the view is visible. The update listeners for it and for fadeAnimator are added on
 * attach and removed on detach.
 */
package com.lanviren.taxi.design.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.ColorUtils;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.jvm.internal.Intrinsics;

import viewsupport.ProgressUpdateListener;

import styleables.Styleables;

public final class InfinityProgress extends View {
    public final ValueAnimator progressAnimator;
    public final int color;
    public final Matrix shaderMatrix = new Matrix();
    public final Paint fillPaint = new Paint();
    public LinearGradient gradient;
    public final Rect drawingRect = new Rect();
    public final ValueAnimator fadeAnimator;
    public int visibilityState;
    public boolean visibleFlag;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays false until the constructor's last line. So a visibility callback that arrives
     * earlier, while progressAnimator may still be null, does nothing.
     */
    public boolean started;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are added here and removed on detach, so repeated attach and detach cycles do
        // not pile them up.
        this.progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 0));
        this.fadeAnimator.addUpdateListener(new ProgressUpdateListener(this, 1));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeAllUpdateListeners also drops any listener added from outside. The endless band
        // stops here; attaching again reports the visibility, which starts it while visible.
        this.progressAnimator.cancel();
        this.progressAnimator.removeAllUpdateListeners();
        this.fadeAnimator.removeAllUpdateListeners();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.getDrawingRect(this.drawingRect);
        canvas.drawRect(this.drawingRect, this.fillPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        int colorTransparent = ColorUtils.setAlphaComponent(this.color, 0);
        int[] colors = new int[]{colorTransparent, this.color, colorTransparent, colorTransparent};
        // The repeated 0.25 position makes a hard edge. For a width of 400, the band fades from
        // transparent at x 0 to full color at x 100, then stays transparent up to x 400. REPEAT
        // tiles this pattern every 400 px.
        float[] positions = new float[]{0.0F, 0.25F, 0.25F, 1.0F};
        this.gradient = new LinearGradient(0.0F, 0.0F, (float)this.getWidth(), 0.0F, colors, positions, Shader.TileMode.REPEAT);
        // Every rebuilt gradient takes the same shaderMatrix as its local matrix.
        this.gradient.setLocalMatrix(shaderMatrix);
        this.fillPaint.setShader(this.gradient);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        if (this.started) {
            ValueAnimator animator = this.progressAnimator;
            if (visibility == View.VISIBLE) {
                // Returning to VISIBLE restarts the loop from its beginning, and any other
                // visibility cancels it.
                animator.start();
            } else {
                animator.cancel();
            }

        }
    }

    public InfinityProgress(Context context, final AttributeSet attrs) {
        super(context, attrs);
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(0f, 1f)");
        this.progressAnimator = animator;
        animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(0f, 1f)");
        this.fadeAnimator = animator;
        this.visibilityState = this.getVisibility();
        this.visibleFlag = this.getVisibility() == View.VISIBLE;
        TypedArray it = context.obtainStyledAttributes(attrs, Styleables.INFINITY_PROGRESS_ATTRS, 0, 0);
        Intrinsics.checkNotNullExpressionValue(it, "context.obtainStyledAttr\u2026e.InfinityProgress, 0, 0)");
        this.color = it.getColor(0, -16777216);
        it.recycle();
        this.progressAnimator.setDuration((long)this.getResources().getInteger(R.integer.infinity_progress_animation_duration));
        // -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so each cycle runs from 0 to 1 again
        // over the resource duration.
        this.progressAnimator.setRepeatCount(-1);
        this.progressAnimator.setRepeatMode(1);
        this.progressAnimator.setInterpolator(new LinearInterpolator());
        this.fadeAnimator.setDuration((long)this.getResources().getInteger(R.integer.infinity_progress_fade_duration));
        this.started = true;
    }
}
