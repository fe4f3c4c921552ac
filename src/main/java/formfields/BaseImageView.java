/*
 * Wraps an ImageView and picks the setter by the runtime type of the value. The ImageSource is
 * only stored in source and plays no part in what is drawn.
 */
package formfields;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import controls.ImageInterface;
import images.ImageSource;

/** An image wrapper: the value is a Drawable, a drawable resource id or a Bitmap; null clears it. */
public class BaseImageView<TView extends ImageView> extends ViewField<TView> implements ImageInterface {
    public ImageSource<?> source;

    public BaseImageView(Activity activity, int id) {
        super(activity, id);
    }

    public BaseImageView(View parent, int id) {
        super(parent, id);
    }

    public BaseImageView(TView view) {
        super(view);
    }

    @Override
    public void setValue(Object value) {
        // An Integer is taken as a drawable resource id. Null falls through to the last branch and
        // clears the image, and any other type fails the Drawable cast with ClassCastException.
        if (value instanceof Integer) {
            view.setImageResource((Integer) value);
        } else if (value instanceof Bitmap) {
            view.setImageBitmap((Bitmap) value);
        } else {
            view.setImageDrawable((Drawable) value);
        }
    }

    @Override
    public void setImageSource(ImageSource<?> source) {
        this.source = source;
    }
}
