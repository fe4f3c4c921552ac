package credit;

import controls.ButtonInterface;
import controls.FieldValueInterface;
import controls.MessageTextView;

/** The credit info screen as its controller sees it: the balance and the rows leading to the account's other screens. */
public interface CreditInfoViewContract {
    ButtonInterface getPayoutView();

    ButtonInterface getPaymentMethodsView();

    MessageTextView getPayoutNotificationView();

    FieldValueInterface getAmountView();

    ButtonInterface getAddCreditView();

    ButtonInterface getTransactionHistoryView();

    ButtonInterface getSendCreditView();

    String formatText(String text);
}
