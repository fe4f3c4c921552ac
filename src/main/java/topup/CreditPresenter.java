/*
 * Lets the driver top up account credit with the selected card. The screen builds the presenter
 * and passes its host, which must be a CreditInfoState. onCreate hides the progress, success and
 * error views and wires the add button to submit. onStart shows the selected card, or disables the
 * button when there is none. submit parses the amount, charges through host.store().topUp and
 * shows either an error or a success line.
 */
package topup;

import android.app.Activity;

import com.lanviren.taxi.driver.vdleurope.R;

import credit.TopUpCreditViewContract;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import presentation.CreditPresenterFactory;

/** Top-up presenter made by its screen: checks the amount, charges the selected card and reports success or error. */
public class CreditPresenter extends CreditInfoController<TopUpCreditViewContract> implements CreditPresenterFactory {
    private final TopUpCreditViewContract screen;
    private final CreditInfoState host;

    /**
     * The activity argument is not stored; a host that is not a CreditInfoState throws
     * ClassCastException here.
     */
    public CreditPresenter(TopUpCreditViewContract screen, Activity activity, Object host) {
        this.screen = screen;
        this.host = (CreditInfoState) host;
    }

    /** The amount typed, or null when it is empty, not a number or not above zero at two decimals. */
    public static Double parseAmount(String text) {
        try {
            // Commas become dots and the value is rounded half up to cents. For example, "12,345"
            // gives 12.35, and "0.004" gives 0.00, which fails the check below and returns null.
            // "NaN" and "Infinity" parse as doubles, but BigDecimal.valueOf rejects them with
            // NumberFormatException.
            double amount = BigDecimal.valueOf(Double.parseDouble(text.trim().replace(',', '.'))).setScale(2, RoundingMode.HALF_UP).doubleValue();
            return amount > 0 && !Double.isInfinite(amount) ? amount : null;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** The selected card ("VISA **** 4242"), or null when there is none. */
    public String paymentMethod() {
        JSONArray cards = host.store().cards();
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.optJSONObject(i);
            // The first card that is selected and whose status is "active", or has no status,
            // wins. For example, brand "VISA" with number "**** 4242" returns "VISA **** 4242".
            if (card.optBoolean("selected") && "active".equals(card.optString("status", "active"))) {
                return card.optString("brand") + " " + card.optString("number");
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        screen.getProgressView().setVisible(false);
        screen.getSuccessView().setVisible(false);
        screen.getErrorView().setVisible(false);
        screen.getAddCreditButton().setOnClickAction(this::submit);
    }

    @Override
    public void onStart() {
        // The method is looked up on every start, so a card picked elsewhere shows when the screen
        // returns.
        String method = paymentMethod();
        screen.getPaymentMethodTextView().setValue(method == null
                ? getString(R.string.TopUpCredit_NoPaymentMethod) : getString(R.string.TopUpCredit_PaymentMethod, method));
        screen.getAddCreditButton().setEnabled(method != null);
    }

    public void submit() {
        screen.getSuccessView().setVisible(false);
        Double amount = parseAmount(screen.getAmountEditView().view.getText().toString());
        String method = paymentMethod();
        // If both are missing, the amount error is shown.
        if (amount == null || method == null) {
            screen.getErrorView().setValue(getString(amount == null ? R.string.TopUpCredit_Error_Amount : R.string.TopUpCredit_NoPaymentMethod));
            screen.getErrorView().setVisible(true);
            return;
        }
        screen.getErrorView().setVisible(false);
        screen.getProgressView().setVisible(true);
        screen.getAddCreditButton().setEnabled(false);
        // topUp runs synchronously, so progress and the disabled button last only for this call.
        JSONObject account = host.store().topUp(amount, method);
        screen.getProgressView().setVisible(false);
        screen.getAddCreditButton().setEnabled(true);
        screen.getAmountEditView().setValue("");
        screen.getSuccessView().setValue(getString(R.string.TopUpCredit_Success,
                String.format(Locale.US, "%.2f %s", amount, account.optString("currency"))));
        screen.getSuccessView().setVisible(true);
    }
}
