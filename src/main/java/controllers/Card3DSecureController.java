/*
 * Runs the 3-D Secure step for the card whose id arrives in the intent under
 * DriverWalletController.EXTRA_CARD_ID. onCreate loads the check page that the store gives for
 * that id. The CARD_3DS_COMPLETED event completes the check and ends the screen with that id as
 * its result.
 */
package controllers;

import android.content.Intent;

import creditinfo.CreditInfoController;

import events.UiEvent;

import java.io.IOException;

import payment.Card3DSecureView;

/** 3-D Secure of a new card: shows the server's check page; the page's callback_3ds call activates the card. */
public class Card3DSecureController extends CreditInfoController<Card3DSecureView> implements Card3DSecureView.Callback {
    private String cardId;

    @Override
    public void onCreate() {
        cardId = activity.getIntent().getStringExtra(DriverWalletController.EXTRA_CARD_ID);
        try {
            view.loadPage(store().card3dsPageUrl(cardId));
        } catch (IOException e) {
            // If the page address can't be fetched, the screen closes without a result.
            close();
        }
    }

    @Override
    public void onEvent(Object event) {
        if (event == UiEvent.CARD_3DS_COMPLETED) {
            // The cast needs the hosting activity to be a BaseChildActivity.
            store().complete3ds(cardId);
            ((common.BaseChildActivity<?, ?, ?>) activity).finishWithResult(new Intent().putExtra(DriverWalletController.EXTRA_CARD_ID, cardId));
        } else {
            // Every other event gets the base controller's handling.
            super.onEvent(event);
        }
    }
}
