// The trip's payment: total, trip cost, details, discount and extra; the payment choices of the order's payment type, their waiting and error texts.
package controllers;

import android.os.Handler;
import android.os.Looper;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import binders.ItemBinder;
import creditinfo.CreditInfoController;
import payment.DriverPaymentView;

/**
 * Controller of the payment screen, fed from the store's current order, which is read once in
 * onCreate and then used by every later payment attempt.
 */
public final class DriverPaymentController extends CreditInfoController<DriverPaymentView> {
    /** How long the terminal or the passenger's card takes to answer. */
    public static final long ANSWER_MS = 1500;
    /**
     * Set in onCreate, then read by answer for the order id; answer is only reached through
     * buttons wired after this is known to be non-null.
     */
    public JSONObject order;
    /**
     * Bound to the main looper, so the delayed answer runs on the UI thread; onDestroy drops
     * whatever is still pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        order = store().currentOrder();
        // Without a current order there is nothing to pay, so the screen closes before any view is
        // filled.
        if (order == null) {
            close();
            return;
        }
        JSONObject payment = TripPoints.payment(order);
        view.getInfoIcon().setValue(R.drawable.ic_payment_info);
        view.getInfoText().setValue(payment.optString("info"));
        // When the payment object has no "total", the order's "cost" is shown instead; tripCost
        // below falls back the same way.
        view.getTotalText().setValue(payment.optString("total", order.optString("cost")));
        view.getTripCost().setValue(getString(R.string.trip_trip_cost, payment.optString("tripCost", order.optString("cost"))));
        // Discount and extra are hidden when blank rather than shown with an empty value.
        setOptional(view.getDiscountText(), R.string.trip_discount, payment.optString("discount"));
        setOptional(view.getExtraText(), R.string.trip_extra, payment.optString("extra"));

        List<ItemBinder> rows = new ArrayList<>();
        JSONArray details = payment.optJSONArray("details");
        // The null check sits in the loop condition, so a missing "details" array simply gives
        // zero rows.
        for (int i = 0; details != null && i < details.length(); i++) rows.add(new DetailRow(details.optJSONObject(i)));
        view.getDetailsList().setItems(rows);
        // The details start hidden; the passenger info toggle shows and hides them, and that
        // toggle only appears when there is at least one row.
        view.getDetailsList().setVisible(false);
        view.getPassengerInfo().setVisible(!rows.isEmpty());
        view.getPassengerInfo().setOnToggleListener(show -> {
            view.getPassengerInfo().setValue(show);
            view.getDetailsList().setVisible(show);
        });

        // Cash orders are paid in cash or by the car's terminal; card orders are confirmed by the driver
        boolean cash = !"CARD".equals(payment.optString("type"));
        // Any type other than exactly "CARD", including a missing one (optString gives ""), counts
        // as cash: cash and terminal buttons show and confirm hides.
        view.getCashButton().setValue(getString(R.string.trip_pay_cash));
        view.getCashButton().setVisible(cash);
        view.getCashButton().setOnClickAction(() -> pay("CASH"));
        view.getTerminalButton().setValue(getString(R.string.trip_pay_terminal));
        view.getTerminalButton().setVisible(cash);
        view.getTerminalButton().setOnClickAction(() -> pay("TERMINAL"));
        view.getConfirmButton().setValue(getString(R.string.trip_pay_confirm));
        view.getConfirmButton().setVisible(!cash);
        view.getConfirmButton().setOnClickAction(() -> pay("CARD"));
        // The error text and the waiting view both start hidden; pay and answer switch them during
        // an attempt.
        view.getStatusErrorText().setVisible(false);
        view.getStatusErrorView().setVisible(false);
    }

    /**
     * Empty value gives "" and a hidden field; for example a discount of "2.00" is formatted into
     * trip_discount and shown.
     */
    private void setOptional(controls.MessageTextView<String> field, int format, String value) {
        field.setValue(value.isEmpty() ? "" : getString(format, value));
        field.setVisible(!value.isEmpty());
    }

    // Cash is paid at once; the terminal and the card answer after a while, the waiting text showing meanwhile
    public void pay(String method) {
        // Clears the previous attempt's error before a new one starts.
        view.getStatusErrorText().setVisible(false);
        if (method.equals("CASH")) {
            answer(method);
        } else {
            // For terminal and card, the waiting view shows and all three buttons are disabled, so
            // no second tap can start another attempt during the ANSWER_MS (1500 ms) delay.
            view.getStatusErrorView().setVisible(true);
            setButtonsEnabled(false);
            handler.postDelayed(() -> answer(method), ANSWER_MS);
        }
    }

    /**
     * Re-enables the buttons and hides the waiting view before asking the store; a null result
     * from store().pay means success, which opens the status screen and closes this one, while any
     * other result is shown as the error text.
     */
    private void answer(String method) {
        view.getStatusErrorView().setVisible(false);
        setButtonsEnabled(true);
        String error = store().pay(order.optString("id"), method);
        if (error == null) {
            open(DriverPaymentStatusActivity.class);
            close();
        } else {
            view.getStatusErrorText().setValue(error);
            view.getStatusErrorText().setVisible(true);
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        view.getCashButton().setEnabled(enabled);
        view.getTerminalButton().setEnabled(enabled);
        view.getConfirmButton().setEnabled(enabled);
    }

    @Override
    public void onDestroy() {
        // Removes a pending delayed answer so it does not run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /** One name/value row of the payment details. */
    public static final class DetailRow implements ItemBinder<DriverPaymentView.ItemView, JSONObject> {
        public final JSONObject model;

        public DetailRow(JSONObject model) {
            this.model = model;
        }

        @Override
        public JSONObject getModel() {
            return model;
        }

        @Override
        public void bind(DriverPaymentView.ItemView row) {
            // A missing name or value binds as "".
            row.name().setValue(model.optString("name"));
            row.value().setValue(model.optString("value"));
        }
    }
}
