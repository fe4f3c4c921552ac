/* Makes a filled rectangle of the given colour with the corner radii it was made with. */
package widgets;

import android.graphics.drawable.GradientDrawable;

public final class RoundedDrawableFactory {
    public final float[] radii;

    public RoundedDrawableFactory(float[] radii) {
        this.radii = radii;
    }

    public Object apply(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
