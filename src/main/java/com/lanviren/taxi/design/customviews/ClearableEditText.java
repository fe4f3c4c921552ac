/*
 * EditText that shows a clear icon at its end while it has focus and text, and clears the text
 * when that icon is tapped. It installs itself as its own touch and focus listener through super.
 * The overridden setters only store an outside listener, which is called after the built-in
 * handling. A ClearIconWatcher is also attached as a text watcher.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.jvm.internal.Intrinsics;

import viewsupport.BaseEditText;
import viewsupport.ClearIconWatcher;

public class ClearableEditText extends BaseEditText implements View.OnTouchListener, View.OnFocusChangeListener {
    public Drawable clearIcon;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Starts true so that the constructor's setClearIconVisible(false) passes the change check and
     * actually removes the end drawable.
     */
    public boolean clearIconVisible = true;
    public View.OnTouchListener touchListener;
    public View.OnFocusChangeListener focusChangeListener;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(v, "v");
        boolean visible;

        if (hasFocus) {
            CharSequence text = this.getText();
            // Focus alone is not enough; the icon appears only if there is at least one character.
            visible = text != null && text.length() > 0;
        } else {
            visible = false;
        }

        this.setClearIconVisible(visible);
        View.OnFocusChangeListener listener = this.focusChangeListener;
        if (listener != null) {
            listener.onFocusChange(v, hasFocus);
        }
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both calls go through super, so the overrides below, which only store outside listeners,
        // are bypassed here.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        // Index 2 of the relative compound drawables is the end drawable, so an icon set in the
        // layout is reused. Otherwise the default cancel icon is loaded.
        Drawable endDrawable = this.getCompoundDrawablesRelative()[2];
        this.clearIcon = endDrawable;
        if (endDrawable == null) {
            this.clearIcon = ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_cancel_text, null);
        }

        Drawable icon = this.clearIcon;
        if (icon != null) {
            int iconWidth = icon.getIntrinsicWidth();
            Drawable iconForHeight = this.clearIcon;
            Intrinsics.checkNotNull(iconForHeight);
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so the bounds are
            // set once here to its intrinsic size.
            icon.setBounds(0, 0, iconWidth, iconForHeight.getIntrinsicHeight());
        }

        this.addTextChangedListener(new ClearIconWatcher(this));
        this.setClearIconVisible(false);
    }

    public static final void updateClearIcon(ClearableEditText thisEditText, boolean show) {
        thisEditText.setClearIconVisible(show);
    }

    private final void setClearIconVisible(boolean visibility) {
        if (this.clearIconVisible != visibility) {
            this.clearIconVisible = visibility;
            this.setCompoundDrawablesRelative(null, null, visibility ? this.clearIcon : null, null);
        }

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean iconVisible = this.clearIconVisible;
        boolean iconTouched;
        if (iconVisible) {

            iconHit: {
                // In LTR the icon sits at the right. With width 300, right padding 16 and a 24 px
                // icon, a touch at x greater than 260 hits it.
                if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    float touchX = event.getX();
                    int width = this.getWidth();
                    int paddingRight = this.getPaddingRight();
                    Drawable icon = this.clearIcon;
                    Intrinsics.checkNotNull(icon);
                    if (touchX > (float)(width - paddingRight - icon.getIntrinsicWidth())) {
                        iconTouched = true;
                        break iconHit;
                    }
                } else {
                    float touchX = event.getX();
                    int paddingRight = this.getPaddingEnd();
                    Drawable icon = this.clearIcon;
                    Intrinsics.checkNotNull(icon);
                    // In RTL the end is on the left, so a hit is any x less than the end padding
                    // plus the icon width.
                    if (touchX < (float)(paddingRight + icon.getIntrinsicWidth())) {
                        iconTouched = true;
                        break iconHit;
                    }
                }

                iconTouched = false;
            }

            if (iconTouched) {
                // Text is cleared only on ACTION_UP, yet every event in the icon area returns
                // true, so the outside listener never sees touches there.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    this.setText("");
                }

                return true;
            }
        }

        boolean handled = false;
        View.OnTouchListener listener = this.touchListener;
        if (listener != null) {
            handled = listener.onTouch(v, event);
        }

        return handled;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        Intrinsics.checkNotNullParameter(focusChangeListener, "focusChangeListener");
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener touchListener) {
        Intrinsics.checkNotNullParameter(touchListener, "touchListener");
        this.touchListener = touchListener;
    }
}
