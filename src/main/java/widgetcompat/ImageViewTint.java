/* ImageViewCompat.setImageTintList under the name the design views call. */
package widgetcompat;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public final class ImageViewTint {
    private ImageViewTint() {
    }

    public static void applyTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
