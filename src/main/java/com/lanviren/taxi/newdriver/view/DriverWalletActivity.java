/*
 * Shows a driver's wallet as a vertical stack of overlapping credit card views that the callback
 * side adds, removes and selects by index. A negative top margin makes every card after the first
 * overlap the one above it. Selecting a card animates a bottom margin under it so the following
 * cards slide down and reveal it, and deselecting animates that margin back to zero. attached is
 * true only between onStart and onStop. onStop empties the list and clears selectedView. The
 * toolbar, expired button, progress dialog and empty text are wired in onCreate and driven through
 * the WalletView methods.
 */
package com.lanviren.taxi.newdriver.view;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import actions.IndexedCallbackAction;

import animation.AnimatorEndAdapter;
import animation.BottomMarginUpdateListener;

import base.BaseActivity;
import base.ProgressDialog;

import clicks.ClickListenerAdapter;

import core.ChildManager;

import dialogs.DismissAction;

import driver.CreditInfoController;

import formfields.IconButtonView;

import icons.Icon;

import java.util.HashSet;

import listeners.ToolbarButtonListener;
import listeners.WalletCallbackAction;

import payin.PaymentRequestInteractor;

import tasks.AnimationFinishedAction;

import ui.WalletItemAction;

import units.Dimensions;

import viewsetup.ContentViews;

import wallet.WalletView;

import walletitems.CreditCardItemView;
import walletitems.WalletItemView;

import widgets.IconButton;

public class DriverWalletActivity<TActor extends CreditInfoController, TChildManager extends ChildManager, TCallback extends WalletView.Callback<?>> extends BaseActivity<TActor, TChildManager, TCallback> implements WalletView {
    public static final int NO_SELECTION = 0;
    /**
     * Set true at the end of onStart and false after onStop. animateBottomMargin reads it to
     * decide whether to animate.
     */
    public boolean attached;
    public int animationDuration;
    public CreditCardItemView.ActionButtonsClickListener actionButtonsListener = new CreditCardItemView.ActionButtonsClickListener() {};
    public int bottomSpacing;
    public WalletItemView.OnCoverButtonClickListener coverButtonListener = new WalletItemView.OnCoverButtonClickListener() {};
    public TextView emptyText;
    public TextView expiredButton;
    public int itemSpacing;
    public ProgressDialog progressDialog;
    public HashSet<ValueAnimator> runningAnimators = new HashSet<>();
    /**
     * The card currently expanded, or null. It is always either null or a child of walletList,
     * because removeItem and onStop clear it when its view leaves the list.
     */
    public View selectedView;
    public LinearLayout walletList;

    // Animates only while the activity is started; otherwise the margin is set at once.
    public final void animateBottomMargin(View view, int i) {
        if (this.attached) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The animation runs from the view's current bottom margin to the target, so an
            // animation that interrupts another starts from wherever the margin currently stands.
            // Each animator is kept in runningAnimators, and the end listener receives the same
            // animator.
            ValueAnimator animator = ValueAnimator.ofInt(layoutParams.bottomMargin, i);
            this.runningAnimators.add(animator);
            animator.addUpdateListener(new BottomMarginUpdateListener(layoutParams, view, 1));
            animator.addListener(new AnimatorEndAdapter(new AnimationFinishedAction(this, animator, 20)));
            animator.setDuration((long) this.animationDuration).start();
            return;
        }
        // Without an animation the margin must be applied by hand, and requestLayout is needed
        // because changing LayoutParams alone does not trigger a relayout.
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams2.bottomMargin = i;
        view.requestLayout();
    }

    public final void deselectView(View view) {
        if (view != null) {
            int indexOfChild = this.walletList.indexOfChild(view);
            // The callback is told the card's index before the collapse starts, so it sees the
            // change even when no animation runs.
            withCallback(new IndexedCallbackAction(indexOfChild, 4));
            animateBottomMargin(view, 0);
        }
    }

    public final void selectView(View view) {
        if (view != null) {
            int indexOfChild = this.walletList.indexOfChild(view);
            withCallback(new IndexedCallbackAction(indexOfChild, 3));
            // The last card gets no extra bottom margin because no card below it needs pushing
            // down. Example: bottomSpacing 165 dp against the next card's top margin of -150 dp
            // leaves a 15 dp gap below the selected card.
            if (view != this.walletList.getChildAt(this.walletList.getChildCount() - 1)) {
                animateBottomMargin(view, this.bottomSpacing);
            }
        }
    }

    public final void updateTopMargins() {
        int childCount = this.walletList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((LinearLayout.LayoutParams) this.walletList.getChildAt(i).getLayoutParams()).topMargin = i > 0 ? this.itemSpacing : 0;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!isFinishing()) {
            ContentViews.setContent(this, R.layout.wallet);
            IconButton navigationButton = getNavigationButton();
            Icon backIcon = this.services.assets.icons.get("ARROW_LEFT");
            ((IconButtonView) navigationButton).setValue(backIcon);
            ((IconButtonView) getNavigationButton()).setClickListener(new ToolbarButtonListener(this, 0));
            getActionButton().setValue(getString(R.string.General_Button_Add));
            getActionButton().setClickListener(new ToolbarButtonListener(this, 1));
            // Both spacings are converted from dp to px once here, so the overlap and reveal scale
            // with screen density.
            this.itemSpacing = Dimensions.dpToPx(this, -150.0f);
            this.bottomSpacing = Dimensions.dpToPx(this, 165.0f);
            this.animationDuration = getResources().getInteger(R.integer.wallet_select_item_animation_duration);
            this.walletList = (LinearLayout) findViewById(R.id.wallet_list_content);
            this.emptyText = (TextView) findViewById(R.id.wallet_empty_text);
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage(getString(R.string.General_Progress));
            this.progressDialog.setCancelable(false);
            this.expiredButton = (TextView) findViewById(R.id.wallet_expired_button);
            this.expiredButton.setOnClickListener(new ClickListenerAdapter(new WalletCallbackAction(this, 0)));
        }
    }

    @Override
    public final void onStart() {
        // The callback runs before super.onStart, and attached becomes true only afterwards, so
        // margin changes made during this callback are applied without animation.
        withCallback(new WalletCallbackAction(this, 1));
        super.onStart();
        this.attached = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.attached = false;
        // Cards are not kept across a stop. Clearing selectedView with them keeps it from pointing
        // at a detached view.
        this.walletList.removeAllViews();
        this.selectedView = null;
    }

    // Only credit cards are shown as wallet items.
    @Override
    public final void addItem(int i, PaymentRequestInteractor.CreditMethodKind creditMethodKind) {
        if (creditMethodKind != PaymentRequestInteractor.CreditMethodKind.CREDIT_CARD) {
            return;
        }
        CreditCardItemView cardView = new CreditCardItemView(this);
        cardView.setActionButtonsClickListener(this.actionButtonsListener);
        // The callback binds the new card for index i before it is inserted at that same index.
        // Top margins are then recomputed, because the card that used to be first may now sit
        // second.
        withCallback(new WalletItemAction(i, cardView, 3));
        this.walletList.addView(cardView, i);
        updateTopMargins();
        cardView.setOnCoverButtonClickListener(this.coverButtonListener);
        cardView.setOnClickListener(new ClickListenerAdapter(new WalletCallbackAction(this, 2)));
    }

    @Override
    public final void removeItem(final int i) {
        // The selection is dropped before removal, so a later setSelectedIndex does not try to
        // collapse a view that is no longer in the list.
        if (this.walletList.getChildAt(i) == this.selectedView) {
            this.selectedView = null;
        }
        this.walletList.removeViewAt(i);
        updateTopMargins();
    }

    @Override
    public final void selectItem(final int i) {
        withCallback(new WalletItemAction(this, i, 4));
    }

    @Override
    public final void setActionsVisible(boolean z) {
        getActionButton().setVisible(z);
    }

    @Override
    public final void setEmptyText(String str) {
        this.emptyText.setText(str);
        // A null text hides the label entirely with GONE (8). Any non-null text shows it with
        // VISIBLE (0).
        this.emptyText.setVisibility(str != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setSelectedIndex(Integer num) {
        View childAt;
        // The same index is a no-op. Otherwise the old card collapses before the new one expands.
        // An index past the end gives a null child from getChildAt, so the result is just a
        // deselect. A null argument collapses the current card, or does nothing when no card is
        // selected.
        if (num != null) {
            childAt = this.walletList.getChildAt(num.intValue());
            View previous = this.selectedView;
            if (childAt == previous) {
                return;
            }
            deselectView(previous);
            selectView(childAt);
        } else {
            View previous = this.selectedView;
            if (previous == null) {
                return;
            }
            deselectView(previous);
            childAt = null;
        }
        this.selectedView = childAt;
    }

    @Override
    public final void setTitle(String str) {
        getTitleBar().setTitle(str);
    }

    @Override
    public final void setExpiredButtonText(String str) {
        this.expiredButton.setText(str);
    }

    @Override
    public final void setExpiredButtonVisible(boolean z) {
        this.expiredButton.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showProgress(boolean z) {
        if (z) {
            // The dismiss listener is replaced on every show. The dialog was made non-cancelable
            // in onCreate, so it only goes away through showProgress(false).
            this.progressDialog.dismissListener = new DismissAction(this, 14);
            this.progressDialog.show(this);
            return;
        }
        this.progressDialog.dismiss();
    }
}
