/*
 * Transaction history screen that sets its layout and title on creation and builds its
 * RecyclerView-backed list only when first asked for it. The list pairs a TransactionListAdapter
 * with a vertical LinearLayoutManager. The adapter receives every TransactionViewType constant and
 * a view holder factory bound to this activity. The factory creates either a
 * StickyHeaderViewHolder or a TransactionItemViewHolder. Each holder wraps its row's text views in
 * field adapters exposed through TransactionHistoryContract getters, and amounts and operations
 * use AmountTextView so their style can change.
 */
package com.lanviren.taxi.newdriver.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import swipe.TransactionListAdapter;

import base.BaseActivity;

import checks.Checks;

import controllers.CreditInfoController;
import controllers.CreditInfoState;

import formfields.BaseStyledTextView;
import formfields.BaseTextView;

import kotlin.jvm.functions.Function0;

import layout.ActivityLayoutUtils;

import lists.TransactionRecyclerList;

import kotlin.jvm.internal.Lambda;

import screen.Screen;

import transaction.TransactionHistoryContract;

import ui.ListInterface;
import controls.MessageTextView;
import controls.FieldValueInterface;

public final class DriverTransactionHistoryActivity extends BaseActivity<
        CreditInfoController,
        CreditInfoState,
        Screen.Host<?>
        > implements TransactionHistoryContract {

    public static final int REQUEST_CODE = 0;

    /**
     * Kotlin's lazy delegate, synchronized by default, builds the list once through ListFactory
     * and returns the cached instance on every later call.
     */
    private final Lazy listLazy = LazyKt.lazy(new ListFactory());

    @Override
    public ListInterface getRecyclerView() {
        // The cast narrows the Lazy value, typed as Object, to the list class before returning it
        // as a ListInterface.
        return (TransactionRecyclerList) listLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is already finishing after the base onCreate, the layout and title are
        // skipped.
        if (isFinishing()) {
            return;
        }

        ActivityLayoutUtils.setContentLayout(this, R.layout.transaction_history);

        getTitleBar().setTitle(getString(R.string.TransactionHistory_Title));
    }

    /**
     * Builds the transaction list on first access.
     */
    private final class ListFactory extends Lambda implements Function0 {
        ListFactory() {
            // Arity 0 matches invoke taking no arguments.
            super(0);
        }

        @Override
        public Object invoke() {
            // values() yields every TransactionViewType constant in declaration order, and the
            // adapter receives them along with the factory.
            TransactionHistoryContract.TransactionViewType[] viewTypes = TransactionHistoryContract.TransactionViewType.values();
            DriverTransactionHistoryViewHolderFactory viewHolderFactory =
                    new DriverTransactionHistoryViewHolderFactory(DriverTransactionHistoryActivity.this);
            Checks.checkParam(viewTypes, "typeEnumValues");
            // The list is created for the transaction_history_list id with a vertical,
            // non-reversed layout manager; the null and 160 arguments are passed through as given.
            return new TransactionRecyclerList(
                    DriverTransactionHistoryActivity.this,
                    R.id.transaction_history_list,
                    new TransactionListAdapter(
                            viewTypes,
                            viewHolderFactory
                    ),
                    new LinearLayoutManager(
                            DriverTransactionHistoryActivity.this,
                            LinearLayoutManager.VERTICAL,
                            false
                    ),
                    null,
                    160
            );
        }
    }

    /**
     * Holder for a sticky section header row, wrapping its month and currency texts.
     */
    public static final class StickyHeaderViewHolder extends RecyclerView.ViewHolder implements TransactionHistoryContract.StickyHeaderView {
        private final BaseTextView<TextView> currencyView;
        private final BaseTextView<TextView> monthView;

        public StickyHeaderViewHolder(View itemView) {
            super(itemView);
            Checks.checkParam(itemView, "headerView");

            this.monthView = new BaseTextView<>(itemView, R.id.transaction_history_sticky_header_month);
            this.currencyView = new BaseTextView<>(itemView, R.id.transaction_history_sticky_header_currency);
        }

        @Override
        public MessageTextView getMonthView() {
            return this.monthView;
        }

        @Override
        public MessageTextView getCurrencyView() {
            return this.currencyView;
        }
    }

    /**
     * Holder for one transaction row: title, date, operation and amount, plus a comment.
     */
    public static final class TransactionItemViewHolder extends RecyclerView.ViewHolder implements TransactionHistoryContract.TransactionItemView {
        private final BaseTextView<TextView> titleView;
        private final BaseTextView<TextView> dateView;
        private final AmountTextView operationView;
        private final AmountTextView amountView;
        private final BaseTextView<TextView> commentView;

        public TransactionItemViewHolder(View itemView) {
            super(itemView);
            Checks.checkParam(itemView, "itemView");

            this.titleView = new BaseTextView<>(itemView, R.id.transaction_history_item_title);
            this.dateView = new BaseTextView<>(itemView, R.id.transaction_history_item_date);
            // Operation and amount use AmountTextView, so their text style follows the field style
            // rather than staying fixed.
            this.operationView = new AmountTextView(itemView, R.id.transaction_history_item_operation);
            this.amountView = new AmountTextView(itemView, R.id.transaction_history_item_amount);
            this.commentView = new BaseTextView<>(itemView, R.id.transaction_history_item_comment);
        }

        @Override
        public MessageTextView getTitleView() {
            return this.titleView;
        }

        @Override
        public MessageTextView getDateView() {
            return this.dateView;
        }

        @Override
        public FieldValueInterface getOperationView() {
            return this.operationView;
        }

        @Override
        public FieldValueInterface getAmountView() {
            return this.amountView;
        }

        @Override
        public MessageTextView getCommentView() {
            return this.commentView;
        }
    }

    /**
     * Text field that picks its text appearance from a field style through getTextStyle.
     */
    public static final class AmountTextView extends BaseStyledTextView<TextView> {
        public AmountTextView(View parent, int viewId) {
            super(parent, viewId);
            Checks.checkParam(parent, "parent");
        }

        @Override
        public int getTextStyle(FieldValueInterface.FieldStyle style) {
            Checks.checkParam(style, "style");

            int styleResId;
            // only the style constant at ordinal 2 uses the dark accent
            if (style.ordinal() == 2) {
                styleResId = R.style.style_text_primary_dark_accent;
            } else {
                // For example, a style at ordinal 0 or 1 falls to this branch and gets
                // style_text_primary_accent.
                styleResId = R.style.style_text_primary_accent;
            }

            return styleResId;
        }
    }
}
