/*
 * Credit info screen that inflates the credit_info layout, wraps its rows in small view adapters
 * and exposes each adapter through the getters of CreditInfoViewContract. Several rows reuse one
 * row layout, so each row's label text view is looked up inside its own container rather than on
 * the whole activity. The payment methods, payout, transaction history and send credit rows write
 * their value into that label. The payout and send credit rows also hide a divider, and the payout
 * row carries a notification badge that collapses together with its text.
 */
package com.lanviren.taxi.newdriver.view.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;

import controllers.CreditInfoController;
import controllers.CreditInfoState;

import credit.CreditInfoViewContract;

import formfields.BaseButtonView;
import formfields.BaseTextView;
import formfields.CreditAmountField;

import layout.ActivityLayoutUtils;

import screen.Screen;

import controls.ButtonInterface;
import controls.FieldValueInterface;
import controls.MessageTextView;

public class DriverCreditInfoActivity extends BaseActivity<
        CreditInfoController,
        CreditInfoState,
        Screen.Host<?>
        > implements CreditInfoViewContract {

    private PaymentMethodsView paymentMethodsView;
    private PayoutNotificationView payoutNotificationView;
    private AmountView amountView;
    /**
     * Plain BaseButtonView for the add credit button; unlike the other rows it has no custom label
     * handling.
     */
    private BaseButtonView addCreditButton;
    private TransactionHistoryView transactionHistoryView;
    private SendCreditView sendCreditView;
    private PayoutView payoutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, which would otherwise return null.
        ActivityLayoutUtils.setContentLayout(this, R.layout.credit_info);

        getTitleBar().setTitle(getString(R.string.CreditInfo_Title));

        amountView = new AmountView(this);
        addCreditButton = new BaseButtonView<>(this, R.id.credit_info_add_credit);

        LinearLayout paymentMethodsContainer = findViewById(R.id.credit_info_payment_methods);
        // Searching within paymentMethodsContainer finds this row's credit_info_button_text. An
        // activity-wide lookup of that shared id would return the first row that has it, which is
        // why the CutPasteId lint warning is suppressed.
        @SuppressLint("CutPasteId")
        TextView paymentMethodsTextView = paymentMethodsContainer.findViewById(R.id.credit_info_button_text);
        paymentMethodsView = new PaymentMethodsView(this, paymentMethodsTextView);

        LinearLayout payoutContainer = findViewById(R.id.credit_info_payout);
        // Dividers are looked up on the activity, outside the row container, and handed to the row
        // views that toggle them.
        View payoutDivider = findViewById(R.id.credit_info_payout_divider);
        @SuppressLint("CutPasteId") TextView payoutTextView = payoutContainer.findViewById(R.id.credit_info_button_text);
        payoutView = new PayoutView(this, payoutTextView, payoutDivider);
        // The badge's container and its text are both found inside the payout row;
        // PayoutNotificationView collapses the container together with the text.
        View payoutNotificationContainer = payoutContainer.findViewById(R.id.credit_info_button_notification_container);
        TextView payoutNotificationTextView = payoutNotificationContainer.findViewById(R.id.credit_info_button_notification_text);
        payoutNotificationView = new PayoutNotificationView(this, payoutNotificationTextView, payoutNotificationContainer);

        LinearLayout transactionHistoryContainer = findViewById(R.id.credit_info_transaction_history);
        @SuppressLint("CutPasteId")
        TextView transactionHistoryTextView = transactionHistoryContainer.findViewById(R.id.credit_info_button_text);
        transactionHistoryView = new TransactionHistoryView(this, transactionHistoryTextView);

        LinearLayout sendCreditContainer = findViewById(R.id.credit_info_send_credit);
        View sendCreditDivider = findViewById(R.id.credit_info_send_credit_divider);
        @SuppressLint("CutPasteId")
        TextView sendCreditTextView = sendCreditContainer.findViewById(R.id.credit_info_button_text);
        sendCreditView = new SendCreditView(this, sendCreditTextView, sendCreditDivider);
    }

    @Override
    public ButtonInterface getPayoutView() {
        return payoutView;
    }

    @Override
    public ButtonInterface getPaymentMethodsView() {
        return paymentMethodsView;
    }

    @Override
    public MessageTextView getPayoutNotificationView() {
        return payoutNotificationView;
    }

    @Override
    public FieldValueInterface getAmountView() {
        return amountView;
    }

    @Override
    public ButtonInterface getAddCreditView() {
        return addCreditButton;
    }

    @Override
    public ButtonInterface getTransactionHistoryView() {
        return transactionHistoryView;
    }

    @Override
    public ButtonInterface getSendCreditView() {
        return sendCreditView;
    }

    @Override
    public String formatText(String text) {
        return text;
    }

    /**
     * Row button whose value is shown in its inner label, not on the clickable container bound by
     * id.
     */
    private static final class PaymentMethodsView extends BaseButtonView {
        private final TextView textView;

        PaymentMethodsView(Activity parent, TextView textView) {
            super(parent, R.id.credit_info_payment_methods);

            this.textView = textView;
        }

        @Override
        public void setValue(String value) {
            textView.setText(value);
        }
    }

    /**
     * Notification badge whose text goes into the given text view and whose visibility also drives
     * the whole container.
     */
    private static final class PayoutNotificationView extends BaseTextView {
        private final TextView textView;

        private final View container;

        PayoutNotificationView(Activity parent, TextView textView, View container) {
            super(parent, R.id.credit_info_button_notification_text);

            this.textView = textView;
            this.container = container;
        }

        @Override
        public void setValue(String value) {
            textView.setText(value);
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            // GONE, unlike INVISIBLE, removes the badge container from the layout so it takes no
            // space when hidden.
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Credit amount field whose text colour reflects the field style.
     */
    public static final class AmountView extends CreditAmountField<TextView> {
        AmountView(Activity parent) {
            super(parent, R.id.credit_info_amount);
        }

        @Override
        public void renderAmount(FieldValueInterface.FieldStyle style) {
            // ERROR picks demo_round_view_background_normal; every other style, including null,
            // picks text_head_card.
            int colorId = style == FieldValueInterface.FieldStyle.ERROR
                    ? R.color.demo_round_view_background_normal
                    : R.color.text_head_card;

            view.setTextColor(ContextCompat.getColor(view.getContext(), colorId));
        }
    }

    /**
     * Transaction history row; like PaymentMethodsView it only redirects setValue into its label.
     */
    private static final class TransactionHistoryView extends BaseButtonView {
        private final TextView textView;

        TransactionHistoryView(Activity parent, TextView textView) {
            super(parent, R.id.credit_info_transaction_history);

            this.textView = textView;
        }

        @Override
        public void setValue(String value) {
            textView.setText(value);
        }
    }

    /**
     * Send credit row that shows or collapses its divider together with itself.
     */
    private static final class SendCreditView extends BaseButtonView {
        private final TextView textView;

        private final View divider;

        SendCreditView(Activity parent, TextView textView, View divider) {
            super(parent, R.id.credit_info_send_credit);

            this.textView = textView;
            this.divider = divider;
        }

        @Override
        public void setValue(String value) {
            textView.setText(value);
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            // The divider uses GONE when hidden, so no gap remains where the row was.
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Payout row shaped like SendCreditView, with its own divider collapsed alongside it.
     */
    private static final class PayoutView extends BaseButtonView {
        private final TextView textView;
        private final View divider;

        PayoutView(Activity parent,
                   TextView textView,
                   View divider
        ) {
            super(parent, R.id.credit_info_payout);

            this.textView = textView;
            this.divider = divider;
        }

        @Override
        public void setValue(String value) {
            textView.setText(value);
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
