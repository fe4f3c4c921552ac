/* A marker's picture and the point of it (fractions of its width and height) that sits on the map position. */
package maps;

import android.graphics.Bitmap;

public final class MarkerIcon {
    public final Bitmap bitmap;
    public final float anchorU;
    public final float anchorV;

    public MarkerIcon(Bitmap bitmap, float anchorU, float anchorV) {
        this.bitmap = bitmap;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
