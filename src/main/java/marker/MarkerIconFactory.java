/*
 * Turns a marker style string into a map marker by picking a drawable, colours or a rendered label
 * for that style, then handing the result to the marker-building helpers inherited from
 * MarkerIconProvider. Driver and passenger styles use centered icons, and pickup and drop-off
 * styles use pin icons. The text style draws a label view into a bitmap on every call. Styles not
 * listed here fall through to the parent implementation, which is the only path that receives the
 * marker options.
 */
package marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import maps.MapMarker;
import maps.MarkerIcon;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.lanviren.taxi.driver.vdleurope.R;

import mapicons.MarkerIconProvider;

import params.MarkerParams;

import views.MarkerTextView;

public final class MarkerIconFactory extends MarkerIconProvider {

    /**
     * Set to true in the only constructor and never changed here, so supportsText always reports
     * true.
     */
    public final boolean textSupported;

    public MarkerIconFactory(Context context) {
        super(context);
        this.textSupported = true;
    }

    @Override
    public final boolean supportsText() {
        return this.textSupported;
    }

    @Override
    public final MapMarker createMarker(String markerStyle, MapMarker markerData, MarkerParams markerOptions) {
        // Matching is by exact, case-sensitive string, and a null style makes the switch on String
        // throw NullPointerException.
        switch (markerStyle) {
            case "DRIVER_LOCATION_ONLINE":
                return markerWithIcon(markerData, centeredIcon(R.drawable.ic_pin_driver_online_a));

            case "DRIVER_LOCATION_BUSY":
                return markerWithIcon(markerData, centeredIcon(R.drawable.ic_pin_driver_busy_a));

            // Unlike the driver styles, the passenger marker also gets a fill and a stroke colour,
            // both resolved from resources against the current context.
            case "PASSENGER_LOCATION":
                return markerWithCircle(markerData,
                        centeredIcon(R.drawable.ic_pin_passenger_tiny_a),
                    ContextCompat.getColor(this.context, R.color.color_maps_indicator_me_fill),
                    ContextCompat.getColor(this.context, R.color.color_maps_indicator_me_stroke)
                );

            case "PICKUP_CURRENT_LOCATION":
                return markerWithIcon(markerData, pinIcon(R.drawable.ic_pin_pickup_current));

            case "PICKUP_LOCATION":
                return markerWithIcon(markerData, pinIcon(R.drawable.ic_pin_pickup));

            case "FINAL_DROPOFF_CURRENT_LOCATION":
                return markerWithIcon(markerData, pinIcon(R.drawable.ic_pin_dropoff_current));

            case "MIDDLE_DROPOFF_CURRENT_LOCATION":
                return markerWithIcon(markerData, pinIcon(R.drawable.ic_pin_middle_dropoff_current));

            case "REAL_DROPOFF_LOCATION":
                return markerWithIcon(markerData, pinIcon(R.drawable.ic_pin_dropoff));

            case "MIDDLE_DROPOFF_LOCATION":
                return markerWithIcon(markerData, pinIcon(R.drawable.ic_pin_middle_dropoff));

            // Uses the same drawable as REAL_DROPOFF_LOCATION, so the two styles look identical on
            // the map.
            case "FINAL_DROPOFF_LOCATION":
                return markerWithIcon(markerData, pinIcon(R.drawable.ic_pin_dropoff));

            case "TEXT_MARKER":
                // A null marker and a marker without text both end up as an empty string, so the
                // label view is still built, measured and drawn.
                String markerText;
                if (markerData != null) {
                    markerText = markerData.text;
                } else {
                    markerText = null;
                }
                if (markerText == null) {
                    markerText = "";
                }
                MarkerTextView markerTextView = new MarkerTextView(this.context);
                markerTextView.setColor(ContextCompat.getColor(this.context, R.color.primary_color));
                // textView is checked before each use. When it is null, the appearance and text
                // steps are skipped and the root view is drawn as it is.
                if (markerTextView.textView != null) {
                    markerTextView.textView.setTextAppearance(this.context, R.style.style_text_white_text_regular);
                }
                if (markerTextView.textView != null) {
                    markerTextView.textView.setText(markerText);
                }
                // Render the label view offscreen into a bitmap
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                markerTextView.rootView.measure(measureSpec, measureSpec);
                int measuredWidth = markerTextView.rootView.getMeasuredWidth();
                int measuredHeight = markerTextView.rootView.getMeasuredHeight();
                // Layout must follow measure so the view has bounds to draw into; the measured
                // width and height also size the bitmap below.
                markerTextView.rootView.layout(0, 0, measuredWidth, measuredHeight);
                Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                // Sets every pixel to 0, which is fully transparent in ARGB, so only what the
                // label draws shows on the map.
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                markerTextView.rootView.draw(canvas);
                // A new bitmap is rendered on every call, so each text marker carries its own
                // image of its current text.
                return markerWithIcon(markerData, new MarkerIcon(bitmap, 0.5f, 1.0f));

            case "DRIVER_LOCATION_WORKING_RADIUS":
                Context context = this.context;
                MarkerIcon drawable = centeredIcon(R.drawable.ic_pin_mylocation_d_a);
                int colorStroke = ContextCompat.getColor(context, R.color.color_maps_indicator_driver_working_radius_stroke);
                // The fill is the stroke colour with alpha set to 26 out of 255, about 10 percent
                // opacity, so the radius area is a faint tint of its own outline colour.
                return this.markerWithRadius(markerData, drawable, ColorUtils.setAlphaComponent(colorStroke, 26), colorStroke);

            default:
                // Any other style, including ones this class does not know, goes to the parent
                // with the options unchanged.
                return super.createMarker(markerStyle, markerData, markerOptions);
        }
    }
}
