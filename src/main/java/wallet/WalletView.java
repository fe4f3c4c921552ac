/*
 * Defines the wallet screen's contract. The controller drives the stack of payment methods by
 * index and sets the title, empty text, expired-card button and progress; Callback carries the
 * screen's events back.
 */
package wallet;

import mvp.Screen;

import payin.PaymentRequestInteractor;

import walletitems.CreditCardItemView;

/** The wallet screen: a stack of payment methods the controller adds, removes and selects by index. */
public interface WalletView {
    void addItem(int index, PaymentRequestInteractor.CreditMethodKind kind);

    void removeItem(int index);

    void selectItem(int index);

    void setActionsVisible(boolean visible);

    void setEmptyText(String text);

    /**
     * Takes an Integer, so null can be passed.
     */
    void setSelectedIndex(Integer index);

    void setTitle(String title);

    void setExpiredButtonText(String text);

    void setExpiredButtonVisible(boolean visible);

    void showProgress(boolean show);

    /**
     * Events from the screen. bindItem asks the controller to fill the card view at an index; the
     * other methods report taps, selection changes and button presses.
     */
    interface Callback<V> extends Screen.Callback<V> {
        void onViewStarted();

        void bindItem(int index, CreditCardItemView item);

        void onItemClicked(int index);

        void onItemSelected(int index);

        void onItemDeselected(int index);

        void onAddClicked();

        void onExpiredButtonClicked();
    }
}
