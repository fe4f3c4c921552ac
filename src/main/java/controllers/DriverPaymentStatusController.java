// The payment's result and the passenger, whom the driver rates after a successful payment.
package controllers;

import com.lanviren.taxi.driver.vdleurope.R;

import org.json.JSONObject;

import creditinfo.CreditInfoController;
import paymentstatus.PaymentStatusView;

/**
 * Shows the payment result for the store's current order and, only after success, lets the driver
 * rate the passenger.
 */
public final class DriverPaymentStatusController extends CreditInfoController<PaymentStatusView> {
    public JSONObject order;
    /**
     * Updated by the rating listener; it stays 0 until the driver picks a value.
     */
    public float rating;

    @Override
    public void onCreate() {
        order = store().currentOrder();
        if (order == null) {
            close();
            return;
        }
        String state = order.optString("paymentStatus");
        // "PAID" maps to SUCCESS and "FAILED" to ERROR; anything else, including a missing status,
        // shows as DECLINED.
        PaymentStatusView.Status status = "PAID".equals(state) ? PaymentStatusView.Status.SUCCESS
                : "FAILED".equals(state) ? PaymentStatusView.Status.ERROR : PaymentStatusView.Status.DECLINED;
        view.getStatusImage().setValue(status);
        view.getStatusText().setValue(getString(status == PaymentStatusView.Status.SUCCESS ? R.string.trip_payment_success
                : status == PaymentStatusView.Status.ERROR ? R.string.trip_payment_error : R.string.trip_payment_declined));
        JSONObject passenger = TripPoints.passenger(order);
        view.getNameText().setValue(passenger.optString("name"));
        view.getAvatarView().setValue(passenger.optString("photo"));
        // The rating bar and rate button are shown only for a successful payment.
        boolean paid = status == PaymentStatusView.Status.SUCCESS;
        view.getRatingProgress().setVisible(paid);
        view.getRatingProgress().setValue(0f);
        view.getRatingProgress().setOnChangeListener(value -> {
            // A null value counts as 0, and the button is enabled only above 0, so a zero rating
            // is never sent.
            rating = value != null ? value : 0f;
            view.getRateButton().setEnabled(rating > 0);
        });
        view.getRateButton().setValue(getString(R.string.trip_rate));
        view.getRateButton().setVisible(paid);
        // Stays disabled until the listener sees a rating above 0.
        view.getRateButton().setEnabled(false);
        view.getRateButton().setOnClickAction(this::rate);
    }

    public void rate() {
        // Sends the rating with the order id, then leaves the screen.
        store().rate(order.optString("id"), rating);
        close();
    }
}
