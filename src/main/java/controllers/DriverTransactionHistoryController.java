/*
 * Reads the store's transactions and sorts them by date, newest first. It groups them by month and
 * currency, then builds a sticky sectioned list with one header per group and one row per
 * transaction. date() is the single parser used for sorting, grouping and row text. Each row opens
 * the details screen and passes its "id" under EXTRA_TRANSACTION_ID.
 */
package controllers;

import android.content.Intent;

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;

import controls.FieldValueInterface;

import creditinfo.CreditInfoController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lists.SectionedData;

import org.json.JSONArray;
import org.json.JSONObject;

import transaction.TransactionHistoryContract;
import transaction.TransactionHistoryContract.StickyHeaderView;
import transaction.TransactionHistoryContract.TransactionItemView;
import transaction.TransactionHistoryContract.TransactionViewType;

/** Transaction history: newest first, under a sticky header per month and currency; a row opens its details. */
public class DriverTransactionHistoryController extends CreditInfoController<TransactionHistoryContract> {
    /**
     * Key of the extra that carries a row's "id" to the details screen.
     */
    public static final String EXTRA_TRANSACTION_ID = "transactionId";
    /**
     * The pattern reads up to minutes only. DateFormat.parse(String) need not consume the whole
     * text, so anything after the minutes is ignored.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);

    /**
     * A missing or unparseable "date" (optString gives "") yields the epoch. Such transactions
     * therefore sort last and are grouped under the epoch's month.
     */
    public static Date date(JSONObject transaction) {
        try {
            return DATE.parse(transaction.optString("date"));
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** The transactions grouped by "month|currency", groups in the order of their newest transaction. */
    public static Map<String, List<JSONObject>> group(JSONArray transactions) {
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < transactions.length(); i++) {
            sorted.add(transactions.optJSONObject(i));
        }
        // Comparing b to a reverses the natural order, which puts the newest first. Each
        // comparison parses both dates again.
        sorted.sort((a, b) -> date(b).compareTo(date(a)));
        // LinkedHashMap keeps insertion order, and rows are visited newest first. So each group
        // lands at the position of its newest transaction, and each group's list stays newest
        // first.
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        SimpleDateFormat month = new SimpleDateFormat("MMMM yyyy", Locale.US);
        for (JSONObject t : sorted) {
            // The key has the shape "<month year>|<currency>". Two currencies in one month give
            // two groups, and a missing currency gives a key that ends in "|".
            groups.computeIfAbsent(month.format(date(t)) + "|" + t.optString("currency"), k -> new ArrayList<>()).add(t);
        }
        return groups;
    }

    @Override
    public void onStart() {
        SectionedData<StickyHeaderView, TransactionItemView, TransactionViewType> data = new SectionedData<StickyHeaderView, TransactionItemView, TransactionViewType>().sticky();
        SimpleDateFormat shown = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US);
        for (Map.Entry<String, List<JSONObject>> group : group(store().transactions()).entrySet()) {
            // The limit of -1 keeps a trailing empty string. For a key ending in "|", key[1] is
            // therefore "" instead of out of bounds.
            String[] key = group.getKey().split("\\|", -1);
            // The full key is the header's id, and it is unique per group.
            data.addHeader(TransactionViewType.STICKY_HEADER, group.getKey(), header -> {
                header.getMonthView().setValue(key[0]);
                header.getCurrencyView().setValue(key[1]);
            });
            for (JSONObject t : group.getValue()) {
                double amount = t.optDouble("amount", 0);
                // A negative amount gets the Error style on both the operation and the amount.
                // Zero or a missing amount (default 0) stays Default.
                FieldValueInterface.FieldStyle style = amount < 0 ? FieldValueInterface.FieldStyle.Error : FieldValueInterface.FieldStyle.Default;
                data.addItem(TransactionViewType.ITEM, t.optString("id"), item -> {
                    item.getTitleView().setValue(t.optString("title"));
                    item.getDateView().setValue(shown.format(date(t)));
                    item.getOperationView().setValue(t.optString("operation"));
                    item.getOperationView().applyStyle(style);
                    // "%+.2f" always prints a sign: -12.5 becomes "-12.50", 3 becomes "+3.00", and
                    // a missing amount becomes "+0.00".
                    item.getAmountView().setValue(String.format(Locale.US, "%+.2f", amount));
                    item.getAmountView().applyStyle(style);
                    item.getCommentView().setValue(t.optString("comment"));
                    // The comment view is hidden when "comment" is absent or empty.
                    item.getCommentView().setVisible(!t.optString("comment").isEmpty());
                }, () -> open(new Intent(activity, TransactionDetailsActivity.class).putExtra(EXTRA_TRANSACTION_ID, t.optString("id"))));
            }
        }
        // The whole list is rebuilt from the store on every start.
        view.getRecyclerView().setItems(data);
    }
}
