/*
 * Looks up one transaction in the app store by the id passed in the screen's intent and fills the
 * details screen from its JSON. When no transaction is found, the screen closes at once. Rows
 * start with the date, the operation and the signed amount, followed by each name/value pair of
 * the optional details array. The comment block shows only when the comment is non-empty.
 */
package controllers;

import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;

import detailsview.TransactionDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** Details of the transaction named by the opener's "transactionId": title, name/value rows and the comment. */
public class TransactionDetailsController extends CreditInfoController<TransactionDetailsView> {
    @Override
    public void onCreate() {
        JSONObject t = store().transaction(activity.getIntent().getStringExtra(DriverTransactionHistoryController.EXTRA_TRANSACTION_ID));
        if (t == null) {
            close();
            return;
        }
        view.getToolbarLeftIcon().setVisible(true);
        view.getToolbarRightButton().setVisible(false);
        view.getPageTitle().setValue(t.optString("title"));
        List<FieldRow> rows = new ArrayList<>();
        // Locale.US keeps the month abbreviation in English whatever the device's language is.
        rows.add(new FieldRow("Date", new java.text.SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US).format(DriverTransactionHistoryController.date(t))));
        rows.add(new FieldRow("Operation", t.optString("operation")));
        // The %+ flag always prints a sign: an amount of -12.5 in EUR gives "-12.50 EUR", 7 gives
        // "+7.00 EUR", and a missing amount gives "+0.00".
        rows.add(new FieldRow("Amount", String.format(Locale.US, "%+.2f %s", t.optDouble("amount", 0), t.optString("currency"))));
        JSONArray details = t.optJSONArray("details");
        // A missing details array leaves only the three fixed rows.
        for (int i = 0; details != null && i < details.length(); i++) {
            rows.add(new FieldRow(details.optJSONObject(i).optString("name"), details.optJSONObject(i).optString("value")));
        }
        view.getFieldsList().setItems(rows);
        String comment = t.optString("comment");
        view.getCommentTitle().setValue(getString(R.string.TransactionDetails_Comment));
        view.getCommentTitle().setVisible(!comment.isEmpty());
        view.getCommentValue().setValue(comment);
        view.getCommentValue().setVisible(!comment.isEmpty());
    }
}
