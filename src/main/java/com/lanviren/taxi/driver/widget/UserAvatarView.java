/*
 * Shows a person's photo cropped to fill the view, or else the placeholder drawable. The
 * constructor calls setImage(null), so a new view shows the placeholder. setImage keeps the image
 * and shows its bitmap only when both the image and its bitmap are present.
 */
package com.lanviren.taxi.driver.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanviren.taxi.driver.vdleurope.R;

import images.Image;

/** A person's photo; without one it shows the round placeholder. */
public class UserAvatarView extends AppCompatImageView {
    public Image image;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setImage(null);
    }

    public void setImage(Image image) {
        this.image = image;
        if (image != null && image.bitmap != null) {
            setImageBitmap(image.bitmap);
        } else {
            setImageResource(R.drawable.setup_avatar_placeholder);
        }
    }
}
