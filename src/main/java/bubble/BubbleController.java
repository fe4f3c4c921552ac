/*
 * Shows an open offer as a floating window over other apps and routes the bubble's buttons back to
 * the offer screen's controller. show inflates the layout, fills it from the offer's JSON and adds
 * it to the window manager; setProgress updates its time line; hide runs the bubble's dismiss
 * callback and removes the window. The bubble field doubles as the shown flag: show does nothing
 * while it is set, and hide clears it so the next show can add a new window.
 */
package bubble;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.ui.offerbubble.OfferBubble;

import com.lanviren.taxi.driver.vdleurope.R;

import controllers.DriverInstantOfferController;
import controllers.TripPoints;

import java.util.List;

import org.json.JSONObject;

import permissions.OverlayPermissions;

/**
 * The floating offer bubble: while the offer screen is in the background, shows its open offer over
 * other apps (when the driver switched the bubble on and the app may draw overlays). Accept, reject
 * and a tap on the offer go to the offer screen's controller.
 */
public final class BubbleController {
    public static int initFlag;

    private final DriverInstantOfferController offerScreen;
    private WindowManager windowManager;
    private View root;
    public OfferBubble bubble;

    public BubbleController(DriverInstantOfferController offerScreen) {
        this.offerScreen = offerScreen;
    }

    public void show(Context context, JSONObject offer) {
        // Only one bubble is shown at a time, and none unless the driver switched it on and
        // overlays are allowed.
        if (bubble != null || !OverlayPermissions.isBubbleEnabled(context) || !OverlayPermissions.canDrawOverlays(context)) {
            return;
        }
        // The application context lets the window outlive the activity that asked for it.
        Context app = context.getApplicationContext();
        root = LayoutInflater.from(app).inflate(R.layout.offer_bubble, null);
        bubble = new OfferBubble((ViewGroup) root);
        bubble.costView.setText(offer.optString("cost"));
        bubble.costTypeView.setText(offer.optString("costType"));
        bubble.channelNameView.setText(offer.optString("channel"));
        bubble.arrivalTimeView.setText(app.getString(R.string.trip_minutes, offer.optInt("estimationMinutes")));
        bubble.arrivalDistanceView.setText(offer.optString("arrivalDistance"));
        List<String> addresses = TripPoints.addresses(offer);
        // Example: addresses A, B, C give last 2, so A is pickup, the sublist from 1 to 2 (B) is
        // the stops text and C is drop-off; a single address shows only the pickup.
        int last = addresses.size() - 1;
        bubble.setTextOrHide(bubble.pickupText, last >= 0 ? addresses.get(0) : null, bubble.pickupContainer);
        bubble.setTextOrHide(bubble.stopText, last > 1 ? String.join("\n", addresses.subList(1, last)) : null, bubble.stopContainer);
        bubble.setTextOrHide(bubble.dropoffText, last > 0 ? addresses.get(last) : null, bubble.dropoffContainer);
        String notes = offer.optString("message");
        // optString gives an empty string for a missing message, which hides the notes row.
        bubble.setTextOrHide(bubble.notesText, notes.isEmpty() ? null : notes, bubble.notesContainer);
        bubble.outOfRadiusText.setText(R.string.trip_outside_radius);
        bubble.outOfRadiusText.setVisibility(offer.optBoolean("outsideRadius") ? View.VISIBLE : View.GONE);
        bubble.acceptSlider.setText(app.getString(R.string.trip_slide_to_accept));
        bubble.onAcceptClick = () -> {
            offerScreen.accept();
            return null;
        };
        bubble.onRejectClick = () -> {
            offerScreen.drop();
            return null;
        };
        bubble.onContainerTap = () -> {
            offerScreen.reopen();
            return null;
        };
        // TYPE_APPLICATION_OVERLAY is required from Android O on, and older versions use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(root, params);
    }

    /** The share of the acceptance time left, as on the offer screen's time line. */
    public void setProgress(float fraction) {
        if (bubble != null) {
            bubble.timeLine.setProgress(fraction);
        }
    }

    public void hide() {
        if (bubble == null) {
            return;
        }
        // The dismiss callback runs before the view leaves the window manager.
        bubble.dismissCallback.run();
        windowManager.removeView(root);
        bubble = null;
    }
}
