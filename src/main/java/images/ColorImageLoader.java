// Draws a drawable into a bitmap, tinted with a colour resource (0 = as it is).
package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ColorImageLoader {
    public static Bitmap createBitmap(Context context, int drawableId, int colorRes) {
        // mutate() keeps the tint on this drawable alone, instead of on the state shared by every
        // drawable loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        if (colorRes != 0) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        }
        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
        // pixel, because createBitmap rejects sizes of zero or below.
        int w = Math.max(drawable.getIntrinsicWidth(), 1), h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Bounds equal to the bitmap's size make the drawable fill it exactly.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
