// The trip payment screen as its controller drives it.
package payment;

import controls.ButtonInterface;
import controls.ChatListView;
import controls.ImageInterface;
import controls.MessageTextView;
import controls.ToggleInterface;

/**
 * The payment controller fills these controls; ItemView describes one name/value row of the list
 * from getDetailsList.
 */
public interface DriverPaymentView {
    ImageInterface getInfoIcon();

    MessageTextView<String> getInfoText();

    MessageTextView<String> getTotalText();

    ButtonInterface getTripCost();

    ToggleInterface getPassengerInfo();

    MessageTextView<String> getDiscountText();

    ChatListView getDetailsList();

    ButtonInterface getExtraText();

    ButtonInterface getConfirmButton();

    ButtonInterface getCashButton();

    ButtonInterface getTerminalButton();

    MessageTextView<String> getStatusErrorText();

    MessageTextView<String> getStatusErrorView();

    /**
     * Reports a short message to the driver, separate from the two status error text controls.
     */
    void showToast(String msg);

    /** One name/value row of the details list. */
    interface ItemView {
        MessageTextView<String> name();

        MessageTextView<String> value();
    }
}
