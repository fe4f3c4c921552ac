/*
 * Bound method reference that creates the transaction history list's view holders for
 * DriverTransactionHistoryActivity. invoke passes its row type and inflater function to
 * Checks.checkParam and selects the sticky header or list item layout by the type's ordinal. It
 * inflates that layout through the function and wraps the view in the matching holder nested in
 * that activity.
 */
package com.lanviren.taxi.newdriver.view.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;

import com.lanviren.taxi.driver.vdleurope.R;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

import transaction.TransactionHistoryContract;

/**
 * Builds the transaction history view holders for the DriverTransactionHistoryActivity given as
 * receiver. Their layouts are inflated through the supplied inflater function.
 */
public final class DriverTransactionHistoryViewHolderFactory extends FunctionReference implements Function2 {
    public DriverTransactionHistoryViewHolderFactory(Object receiver) {
        // Arity 2 fits invoke's two arguments; the owner, method name and signature describe the
        // reference for Kotlin reflection.
        super(2, receiver, DriverTransactionHistoryActivity.class, "createTransactionViewHolder", "createTransactionViewHolder(Lcom/lanviren/taxi/newdriver/controller/transaction/DriverTransactionHistoryView$ViewType;Lkotlin/jvm/functions/Function1;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TransactionHistoryContract.TransactionViewType viewType = (TransactionHistoryContract.TransactionViewType) p1;
        Function1 provider = (Function1) p2;
        Checks.checkParam(viewType, "p0");
        Checks.checkParam(provider, "p1");
        DriverTransactionHistoryActivity activity = (DriverTransactionHistoryActivity) this.receiver;
        int requestCode = DriverTransactionHistoryActivity.REQUEST_CODE;
        // A null bound receiver fails here with a NullPointerException.
        Objects.requireNonNull(activity);
        int ordinal = viewType.ordinal();
        RecyclerView.ViewHolder viewHolder;
        // Ordinal 0 maps to StickyHeaderViewHolder and ordinal 1 to TransactionItemViewHolder; a
        // third constant would throw NoWhenBranchMatchedException instead of returning a holder.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            viewHolder = new DriverTransactionHistoryActivity.TransactionItemViewHolder((View) provider.invoke(R.layout.transaction_history_list_item));
        } else {
            viewHolder = new DriverTransactionHistoryActivity.StickyHeaderViewHolder((View) provider.invoke(R.layout.transaction_history_sticky_header));
        }
        return viewHolder;
    }
}
