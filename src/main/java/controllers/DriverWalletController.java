/*
 * Keeps a list of card objects that matches the view's card stack index for index. onViewStarted
 * refills the list from the store, keeping active cards only, and bindItem fills each card view.
 * Removing, adding and clicking change the store, the list and the view together so that positions
 * stay aligned. update recomputes the empty text and the visibility of the expired-cards button
 * after each change.
 */
package controllers;

import android.content.Intent;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import payin.PaymentRequestInteractor;

import wallet.WalletView;

import walletitems.CreditCardItemView;

/** Wallet: the server's active cards as a stack; tap selects, Remove and "remove expired" delete, Add registers a card. */
public class DriverWalletController extends CreditInfoController<WalletView> implements WalletView.Callback<WalletView> {
    /**
     * Key of the extra that carries a pending card's id to the 3-D Secure screen.
     */
    public static final String EXTRA_CARD_ID = "cardId";
    /**
     * Entry i is shown as view item i, so any insert or removal must be applied to both at the
     * same index.
     */
    public final List<JSONObject> cards = new ArrayList<>();

    @Override
    public void onCreate() {
        view.setTitle(getString(R.string.Wallet_Title));
        view.setExpiredButtonText(getString(R.string.Wallet_Expired));
    }

    /** The screen (re)started with an empty stack: fill it from the server. */
    @Override
    public void onViewStarted() {
        // Cleared first because this method can run again, and refilling without clearing would
        // duplicate the cards.
        cards.clear();
        JSONArray all = store().cards();
        for (int i = 0; i < all.length(); i++) {
            // A card without a "status" counts as active through the default value.
            if ("active".equals(all.optJSONObject(i).optString("status", "active"))) {
                cards.add(all.optJSONObject(i));
            }
        }
        Integer selected = null;
        for (int i = 0; i < cards.size(); i++) {
            view.addItem(i, PaymentRequestInteractor.CreditMethodKind.CREDIT_CARD);
            // The last card marked "selected" wins, and the result is null when none is marked.
            // For example, if cards 0 and 2 are marked, index 2 is selected.
            selected = cards.get(i).optBoolean("selected") ? Integer.valueOf(i) : selected;
        }
        view.setSelectedIndex(selected);
        update();
    }

    private void update() {
        boolean expired = false;
        for (JSONObject card : cards) {
            // The button is shown if at least one listed card has "expired" set to true.
            expired |= card.optBoolean("expired");
        }
        // null clears the empty text whenever at least one card remains.
        view.setEmptyText(cards.isEmpty() ? getString(R.string.Wallet_Empty) : null);
        view.setExpiredButtonVisible(expired);
    }

    @Override
    public void bindItem(int index, CreditCardItemView item) {
        JSONObject card = cards.get(index);
        item.setCard(card.optString("brand"), card.optString("number"), card.optString("expiry"), card.optBoolean("expired"));
        item.setActionButtonsClickListener(new CreditCardItemView.ActionButtonsClickListener() {
            @Override
            public void onRemoveClicked(CreditCardItemView clicked) {
                // The index is looked up at click time, not captured at bind time, because earlier
                // removals shift positions. For example, a card bound at index 2 sits at index 1
                // after card 0 is removed.
                remove(cards.indexOf(card));
            }
        });
    }

    private void remove(int index) {
        // The card leaves the list, its id goes to the store, and then the same index is removed
        // from the view, which keeps list and view aligned.
        store().removeCard(cards.remove(index).optString("id"));
        view.removeItem(index);
        update();
    }

    @Override
    public void onItemClicked(int index) {
        store().selectCard(cards.get(index).optString("id"));
        view.setSelectedIndex(index);
    }

    @Override
    public void onItemSelected(int index) {
    }

    @Override
    public void onItemDeselected(int index) {
    }

    @Override
    public void onAddClicked() {
        // The progress indicator wraps the store call, which runs on this thread before the result
        // is checked.
        view.showProgress(true);
        JSONObject card = store().addCard();
        view.showProgress(false);
        // A pending card goes to the 3-D Secure screen with its id and is not added to the list
        // here.
        if ("pending".equals(card.optString("status"))) {
            open(new Intent(activity, Card3DSecureActivity.class).putExtra(EXTRA_CARD_ID, card.optString("id")));
        } else {
            cards.add(card);
            // Appending puts the new card at index size-1 in both the list and the view.
            view.addItem(cards.size() - 1, PaymentRequestInteractor.CreditMethodKind.CREDIT_CARD);
            update();
        }
    }

    @Override
    public void onExpiredButtonClicked() {
        // The loop walks backwards so that removing index i does not shift indexes not yet
        // visited. Walking forwards, a card right after a removed one would be skipped. With
        // expired cards at 1 and 2, index 2 is removed first, then index 1.
        for (int i = cards.size() - 1; i >= 0; i--) {
            if (cards.get(i).optBoolean("expired")) {
                remove(i);
            }
        }
    }
}
