/*
 * Defines the views of the transaction history screen. One list holds rows of two kinds: sticky
 * headers with month and currency, and items with title, date, operation, amount and comment.
 */
package transaction;

import controls.FieldValueInterface;
import controls.MessageTextView;

import ui.ListInterface;

/** The transaction history screen: a list of month/currency headers and transaction rows. */
public interface TransactionHistoryContract {
    ListInterface getRecyclerView();

    /**
     * The row kind tells the list which of the two view interfaces below a row uses.
     */
    enum TransactionViewType {
        STICKY_HEADER,
        ITEM
    }

    interface StickyHeaderView {
        MessageTextView getMonthView();

        MessageTextView getCurrencyView();
    }

    interface TransactionItemView {
        MessageTextView getTitleView();

        MessageTextView getDateView();

        FieldValueInterface getOperationView();

        FieldValueInterface getAmountView();

        MessageTextView getCommentView();
    }
}
