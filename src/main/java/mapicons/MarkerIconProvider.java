/* Turns a marker style name into a marker with its icon; subclasses map their styles, the rest keep the map's default pin. */
package mapicons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import maps.MapMarker;
import maps.MarkerIcon;

import params.MarkerParams;

/**
 * Base for marker factories. createMarker returns the given marker unchanged unless a subclass
 * overrides it. The helpers let overrides build a fresh marker that keeps the old label and
 * carries an icon drawn from a drawable.
 */
public abstract class MarkerIconProvider {
    protected final Context context;

    public MarkerIconProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns false here; a subclass returns true if it can show labels.
     */
    public boolean supportsText() {
        return false;
    }

    /**
     * Passes the marker through unchanged, so any style a subclass does not map keeps what it had.
     */
    public MapMarker createMarker(String style, MapMarker marker, MarkerParams params) {
        return marker;
    }

    protected MapMarker markerWithIcon(MapMarker marker, MarkerIcon icon) {
        // Builds a new marker instead of changing the given one, and carries over only its text. A
        // null marker gives a marker with no text.
        MapMarker result = new MapMarker();
        if (marker != null) {
            result.text = marker.text;
        }
        result.icon = icon;
        return result;
    }

    protected MapMarker markerWithCircle(MapMarker marker, MarkerIcon icon, int fillColor, int strokeColor) {
        MapMarker result = markerWithIcon(marker, icon);
        result.fillColor = fillColor;
        result.strokeColor = strokeColor;
        return result;
    }

    protected MapMarker markerWithRadius(MapMarker marker, MarkerIcon icon, int fillColor, int strokeColor) {
        MapMarker result = markerWithCircle(marker, icon, fillColor, strokeColor);
        // Same as markerWithCircle, plus the working-radius flag.
        result.workingRadius = true;
        return result;
    }

    protected MarkerIcon centeredIcon(int drawableRes) {
        // Anchor (0.5, 0.5) puts the bitmap's centre on the map position. pinIcon's (0.5, 1.0)
        // puts the bottom middle there instead.
        return new MarkerIcon(bitmap(drawableRes), 0.5f, 0.5f);
    }

    protected MarkerIcon pinIcon(int drawableRes) {
        return new MarkerIcon(bitmap(drawableRes), 0.5f, 1.0f);
    }

    private Bitmap bitmap(int drawableRes) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        // Draws the drawable at its intrinsic size, with bounds set to fill the whole bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
