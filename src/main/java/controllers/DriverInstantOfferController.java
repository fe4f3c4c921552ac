// The new-job offer: shows the first offer, counts down the time to accept it, and on a slide makes it the current order.
package controllers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import org.json.JSONObject;

import java.util.List;

import addresses.AddressSource;
import bubble.BubbleController;
import creditinfo.CreditInfoController;
import instantoffer.InstantOfferView;
import ontheway.OrderStatus;
import presentation.MapPresenter;

/**
 * A main-thread Handler reposts tick every TICK_MS while the offer is open, and end() stops it and
 * hides the bubble. end() runs on accept, on drop and on destroy. Also acts as an AddressSource,
 * giving the view the offer's addresses.
 */
public final class DriverInstantOfferController extends CreditInfoController<InstantOfferView> implements InstantOfferView.Listener, AddressSource {
    /**
     * 100 ms gives ten updates of the bar per second.
     */
    public static final long TICK_MS = 100;
    public JSONObject offer;
    public long total;
    /**
     * Measured on the uptimeMillis clock, so changes to the wall clock don't move it.
     */
    public long deadline;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = this::tick;
    public final BubbleController bubble = new BubbleController(this);

    @Override
    public void onCreate() {
        offer = store().offer();
        // With no offer the screen closes before the countdown starts, so tick never runs.
        if (offer == null) {
            close();
            return;
        }
        String message = offer.optString("message");
        view.getMessageText().setValue(message);
        // An empty message hides its row.
        view.getMessageText().setVisible(!message.isEmpty());
        view.getChannelName().setValue(offer.optString("channel"));
        view.getCost().setValue(offer.optString("cost"));
        view.getCostType().setValue(offer.optString("costType"));
        view.getEstimationTime().setValue(getString(R.string.trip_minutes, offer.optInt("estimationMinutes")));
        view.getOutsideRadiusText().setValue(getString(R.string.trip_outside_radius));
        view.getOutsideRadiusText().setVisible(offer.optBoolean("outsideRadius"));
        view.getAcceptButton().setValue(getString(R.string.trip_slide_to_accept));
        view.getAcceptButton().setOnClickAction(this::accept);
        view.getBidButton().setValue(getString(R.string.trip_bid));
        view.getBidButton().setOnClickAction(this::bid);
        view.refreshAddresses();
        // Once the map is ready, a new presenter attached to it shows the offer's route points.
        view.setMapListener(map -> {
            MapPresenter presenter = new MapPresenter();
            presenter.attach(map);
            presenter.showPoints(TripPoints.points(offer));
        });
        // Defaults to 15 s, with a floor of 1 s: a missing value gives 15000 ms, 20 gives 20000
        // ms, and 0 or a negative value gives 1000 ms.
        total = Math.max(1, offer.optInt("acceptSeconds", 15)) * 1000L;
        // The deadline is fixed at creation, so the time keeps running out while the screen is
        // stopped.
        deadline = SystemClock.uptimeMillis() + total;
        // The first tick is called directly, so the bar is drawn at once instead of after the
        // first delay.
        tick();
    }

    @Override
    public List<String> getAddresses() {
        return TripPoints.addresses(offer);
    }

    // The open offer floats over other apps while the screen is in the background (when the bubble is on).
    @Override
    public void onStart() {
        bubble.hide();
    }

    @Override
    public void onStop() {
        // A finishing screen, after accept, drop or back, leaves no bubble behind; otherwise the
        // bubble shows the offer while the screen is in the background.
        if (!activity.isFinishing()) {
            bubble.show(activity, offer);
        }
    }

    // The time line shows the share of the acceptance time left; when none is left the offer is gone.
    public void tick() {
        long left = deadline - SystemClock.uptimeMillis();
        // At or past the deadline the bar is emptied and the offer dropped, and no further tick is
        // posted.
        if (left <= 0) {
            view.getAcceptTimeLine().setProgress(0f);
            drop();
            return;
        }
        // For example, a total of 15000 with 6000 left gives 0.4, both on the bar and on the
        // bubble.
        view.getAcceptTimeLine().setProgress(left / (float) total);
        bubble.setProgress(left / (float) total);
        handler.postDelayed(tick, TICK_MS);
    }

    public void drop() {
        // Called first, so no tick runs once the offer is dropped.
        end();
        store().dropOffer(offer.optString("id"));
        close();
    }

    /** The offer screen back in front (a tap on the bubble). */
    public void reopen() {
        // REORDER_TO_FRONT brings an instance of this screen that is already in the task to the
        // front, rather than stacking a new one.
        open(new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    public void accept() {
        end();
        // Accepting records the order with the ON_THE_WAY status name; the on-the-way screen is
        // opened before this one closes.
        store().acceptOffer(offer.optString("id"), OrderStatus.ON_THE_WAY.name());
        open(DriverOnTheWayActivity.class);
        close();
    }

    public void bid() {
        store().bid(offer.optString("id"));
        view.getBidButton().setValue(getString(R.string.trip_bid_sent));
        // Disabled after one send, so this screen bids on the offer only once.
        view.getBidButton().setEnabled(false);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and the bubble however the screen ends, including when the system
        // finishes it.
        end();
    }

    private void end() {
        handler.removeCallbacks(tick);
        bubble.hide();
    }
}
