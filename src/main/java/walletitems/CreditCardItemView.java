/*
 * Shows one credit card in the wallet, built from wallet_credit_card_item. setCard fills brand,
 * number and expiry and colours the cover. A tap on Remove goes to the ActionButtonsClickListener
 * with this item, so one listener can serve many cards.
 */
package walletitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

/** A credit card in the wallet: brand, number and expiry on the cover, its Remove button below. */
public class CreditCardItemView extends WalletItemView {
    public ActionButtonsClickListener actionButtonsListener;

    public CreditCardItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.wallet_credit_card_item, this);
        // The listener is read when Remove is clicked, so it must be set before the first tap.
        findViewById(R.id.wallet_item_remove).setOnClickListener(v -> actionButtonsListener.onRemoveClicked(this));
    }

    public void setActionButtonsClickListener(ActionButtonsClickListener listener) {
        actionButtonsListener = listener;
    }

    /**
     * An expired card shows the expired text instead of its date, and the cover switches to the
     * expired colour; otherwise the expiry is formatted into Wallet_ExpiresOn.
     */
    public void setCard(String brand, String number, String expiry, boolean expired) {
        ((TextView) findViewById(R.id.wallet_item_brand)).setText(brand);
        ((TextView) findViewById(R.id.wallet_item_number)).setText(number);
        ((TextView) findViewById(R.id.wallet_item_expiry)).setText(expired
                ? getContext().getString(R.string.Wallet_CardExpired) : getContext().getString(R.string.Wallet_ExpiresOn, expiry));
        findViewById(R.id.wallet_item_cover).setBackgroundResource(expired ? R.color.account_card_expired : R.color.account_card);
    }

    public interface ActionButtonsClickListener {
        /**
         * The empty default lets an implementer ignore Remove taps.
         */
        default void onRemoveClicked(CreditCardItemView item) {
        }
    }
}
