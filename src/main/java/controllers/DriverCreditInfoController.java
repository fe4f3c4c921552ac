/*
 * Fills the credit screen in two steps. onCreate sets the fixed row labels and gives three rows
 * their screens to open, once. onStart reads the account from the store each time the screen shows
 * and sets the balance, its style and which optional rows are visible. The payout and send-credit
 * rows get labels here but no click action.
 */
package controllers;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverWalletActivity;
import com.lanviren.taxi.newdriver.view.account.DriverTopUpCreditActivity;
import com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity;

import controls.FieldValueInterface;

import credit.CreditInfoViewContract;

import creditinfo.CreditInfoController;

import java.util.Locale;

import org.json.JSONObject;

/** Credit info: the balance (Error style below zero) and the rows leading to top-up, wallet and history. */
public class DriverCreditInfoController extends CreditInfoController<CreditInfoViewContract> {
    public static String money(double amount, String currency) {
        // The amount is rounded to two places with a decimal point: money(-3.456, "EUR") gives
        // "-3.46 EUR". An empty currency leaves "12.00 ", which trim turns into "12.00".
        return String.format(Locale.US, "%.2f %s", amount, currency).trim();
    }

    @Override
    public void onCreate() {
        view.getAddCreditView().setValue(view.formatText(getString(R.string.CreditInfo_AddCredit)));
        view.getPaymentMethodsView().setValue(view.formatText(getString(R.string.CreditInfo_PaymentMethods)));
        view.getPayoutView().setValue(view.formatText(getString(R.string.CreditInfo_Payout)));
        view.getTransactionHistoryView().setValue(view.formatText(getString(R.string.CreditInfo_TransactionHistory)));
        view.getSendCreditView().setValue(view.formatText(getString(R.string.CreditInfo_SendCredit)));
        view.getAddCreditView().setOnClickAction(() -> open(DriverTopUpCreditActivity.class));
        view.getPaymentMethodsView().setOnClickAction(() -> open(DriverWalletActivity.class));
        view.getTransactionHistoryView().setOnClickAction(() -> open(DriverTransactionHistoryActivity.class));
    }

    /** Every time the screen shows, so a top-up made meanwhile is in the balance. */
    @Override
    public void onStart() {
        JSONObject account = store().account();
        // A missing balance reads as 0 and shows in the Default style.
        double balance = account.optDouble("balance", 0);
        view.getAmountView().setValue(money(balance, account.optString("currency")));
        // Only a strictly negative balance gets the Error style; exactly zero stays Default.
        view.getAmountView().applyStyle(balance < 0 ? FieldValueInterface.FieldStyle.Error : FieldValueInterface.FieldStyle.Default);
        view.getPayoutView().setVisible(account.optBoolean("payout"));
        int notifications = account.optInt("payoutNotifications");
        view.getPayoutNotificationView().setValue(String.valueOf(notifications));
        // The badge shows only when payout is on and the count is above zero. With payout on and a
        // count of 0 it stays hidden, even though its text is set to "0".
        view.getPayoutNotificationView().setVisible(account.optBoolean("payout") && notifications > 0);
        view.getSendCreditView().setVisible(account.optBoolean("sendCredit"));
    }
}
