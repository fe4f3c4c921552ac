/*
 * Robolectric tests for the driver's credit screens, run against the fake server data, which is
 * reset before every test. Screens are built with Robolectric.buildActivity, read through view ids
 * and driven with performClick. Started activities are caught with
 * shadowOf(...).getNextStartedActivity(), and the captured intent is used to build the next
 * screen, so one test can follow the history screen into the details screen. The history grouping
 * and the amount parser are also called directly as static methods.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.newdriver.view.account.DriverTopUpCreditActivity;
import com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity;

import controllers.DriverTransactionHistoryController;

import java.util.ArrayList;

import lists.TransactionRecyclerList;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;
import topup.CreditPresenter;

/** Credit info, top-up, transaction history and transaction details, from server.json. */
@RunWith(RobolectricTestRunner.class)
public class CreditScreensTest {
    @Before
    public void setUp() {
        // Each test expects the starting data, for example a balance of 125.50. Changes made by an
        // earlier test must not carry over.
        Server.reset();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView creates no rows until it is measured and laid out, so this forces a 480 by
     * 4000 pixel layout first. It then collects the text of the given view from each bound row and
     * skips rows that lack it, so header ids and item ids give lists of different lengths.
     */
    private static List<String> rowTexts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(id);
            if (row != null) {
                texts.add(((TextView) row).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void creditInfoShowsBalanceAndRowsLeadOn() {
        // setup() takes the activity through create, start and resume, so the screen has read its
        // data before the checks.
        Activity a = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        // The balance shows two decimals and the currency code, so 125.5 from the starting data
        // becomes 125.50 EUR.
        assertEquals("125.50 EUR", text(a.getWindow().getDecorView(), R.id.credit_info_amount));
        assertEquals(a.getColor(R.color.text_head_card), ((TextView) a.findViewById(R.id.credit_info_amount)).getCurrentTextColor());
        assertEquals("2", text(a.findViewById(R.id.credit_info_payout), R.id.credit_info_button_notification_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.credit_info_button_notification_container).getVisibility());
        assertEquals("Transaction history", text(a.findViewById(R.id.credit_info_transaction_history), R.id.credit_info_button_text));
        a.findViewById(R.id.credit_info_transaction_history).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // start caused by the add-credit click.
        assertEquals(DriverTransactionHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.credit_info_add_credit).performClick();
        assertEquals(DriverTopUpCreditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void negativeBalanceIsShownInTheErrorColour() throws Exception {
        // The balance is changed before the screen is built, so the screen reads -3.5 when it is
        // created.
        Server.set(Server.get().object("account"), "balance", -3.5);
        Activity a = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        assertEquals("-3.50 EUR", text(a.getWindow().getDecorView(), R.id.credit_info_amount));
        // A negative balance switches the amount's text colour away from the card-heading colour
        // used above.
        assertEquals(a.getColor(R.color.demo_round_view_background_normal), ((TextView) a.findViewById(R.id.credit_info_amount)).getCurrentTextColor());
    }

    @Test
    public void topUpRaisesTheBalanceThatCreditInfoShows() {
        Activity a = Robolectric.buildActivity(DriverTopUpCreditActivity.class).setup().get();
        assertEquals("Payment method: VISA **** 4242", text(a.getWindow().getDecorView(), R.id.top_up_credit_payment_method_text));
        ((EditText) a.findViewById(R.id.top_up_credit_edit_amount)).setText("20");
        a.findViewById(R.id.top_up_credit_add_credit_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.top_up_credit_success).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.top_up_credit_error).getVisibility());
        JSONArray transactions = Server.get().list("transactions");
        // The top-up is stored as the last transaction in the server list, with the typed 20 kept
        // as a number.
        assertEquals(20.0, transactions.optJSONObject(transactions.length() - 1).optDouble("amount"), 0);
        Activity info = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        // A freshly built info screen reads the data again: 125.50 plus 20 gives 145.50 EUR, so
        // the top-up reached the shared data and not only the top-up screen.
        assertEquals("145.50 EUR", text(info.getWindow().getDecorView(), R.id.credit_info_amount));
    }

    @Test
    public void emptyOrZeroAmountShowsTheErrorAndChangesNothing() {
        Activity a = Robolectric.buildActivity(DriverTopUpCreditActivity.class).setup().get();
        // Each entry must be rejected: an empty field, plain zero, zero with a decimal comma, and
        // a positive amount below one cent.
        for (String amount : Arrays.asList("", "0", "0,00", "0.001")) {
            ((EditText) a.findViewById(R.id.top_up_credit_edit_amount)).setText(amount);
            a.findViewById(R.id.top_up_credit_add_credit_button).performClick();
            assertEquals(View.VISIBLE, a.findViewById(R.id.top_up_credit_error).getVisibility());
            assertEquals(a.getString(R.string.TopUpCredit_Error_Amount), text(a.getWindow().getDecorView(), R.id.top_up_credit_error));
        }
        // After four rejected clicks the balance is still the starting 125.5.
        assertEquals(125.5, Server.get().object("account").optDouble("balance"), 0);
        // The parser trims spaces and accepts a decimal comma. Negative or non-numeric text gives
        // null rather than throwing.
        assertEquals(Double.valueOf(12.5), CreditPresenter.parseAmount(" 12,5 "));
        assertNull(CreditPresenter.parseAmount("-4"));
        assertNull(CreditPresenter.parseAmount("abc"));
    }

    @Test
    public void historyShowsHeadersAndRowsAndOpensDetails() {
        Activity a = Robolectric.buildActivity(DriverTransactionHistoryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.transaction_history_list);
        // The same month appears twice because headers group by month and currency together, so
        // one month holds both an EUR and a USD group.
        assertEquals(Arrays.asList("December 2026", "December 2026", "November 2026"), rowTexts(list, R.id.transaction_history_sticky_header_month));
        assertEquals(Arrays.asList("EUR", "USD", "EUR"), rowTexts(list, R.id.transaction_history_sticky_header_currency));
        assertEquals(Arrays.asList("Top-up", "Commission", "Transfer", "Subscription fee"), rowTexts(list, R.id.transaction_history_item_title));
        // Amounts carry an explicit sign and two decimals: credits get a plus and debits a minus.
        assertEquals(Arrays.asList("+50.00", "-4.20", "-10.00", "-19.90"), rowTexts(list, R.id.transaction_history_item_amount));
        TransactionRecyclerList<?> widget = (TransactionRecyclerList<?>) ((DriverTransactionHistoryActivity) a).getRecyclerView();
        // Drawing into a bitmap-backed canvas runs a full draw pass before pinnedPosition is read.
        // At the top of the list, the header at adapter position 0 is expected to be pinned.
        list.draw(new Canvas(Bitmap.createBitmap(480, 4000, Bitmap.Config.ARGB_8888)));
        assertEquals(0, widget.stickyHeaders.pinnedPosition);
        list.getChildAt(2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The clicked row passes transaction id 2 as a string extra, and the details screen is
        // built from that same intent.
        assertEquals("2", next.getStringExtra(DriverTransactionHistoryController.EXTRA_TRANSACTION_ID));
        Activity details = Robolectric.buildActivity(TransactionDetailsActivity.class, next).setup().get();
        assertEquals("Commission", text(details.getWindow().getDecorView(), R.id.page_title));
        // The details fields are another RecyclerView, so rowTexts lays them out before the field
        // names are read.
        assertEquals(Arrays.asList("Date", "Operation", "Amount", "Order"), rowTexts(details.findViewById(R.id.transaction_details_fields), R.id.transaction_details_field_name));
        assertEquals("Company commission 15%", text(details.getWindow().getDecorView(), R.id.transaction_details_comment_value));
        // With a comment present its divider is shown; the next tests cover the opposite case.
        assertEquals(View.VISIBLE, details.findViewById(R.id.transaction_details_comment_divider).getVisibility());
    }

    @Test
    public void headerGroupingIsByMonthThenCurrencyNewestFirst() throws Exception {
        JSONArray t = new JSONArray();
        String[][] rows = {{"2026-10-01T10:00", "EUR"}, {"2026-12-03T10:00", "EUR"}, {"2026-12-20T10:00", "USD"}, {"2026-12-01T10:00", "EUR"}};
        for (String[] r : rows) {
            t.put(new JSONObject().put("date", r[0]).put("currency", r[1]));
        }
        Map<String, List<JSONObject>> groups = DriverTransactionHistoryController.group(t);
        // Keys join the month name and the currency with a bar. The USD group comes first in its
        // month because its only row is later in the month than either EUR row.
        assertEquals(Arrays.asList("December 2026|USD", "December 2026|EUR", "October 2026|EUR"), new ArrayList<>(groups.keySet()));
        assertEquals("2026-12-03T10:00", groups.get("December 2026|EUR").get(0).optString("date"));
        // Both EUR rows of that month land in one group, with the later-dated row first.
        assertEquals(2, groups.get("December 2026|EUR").size());
    }

    @Test
    public void commentlessTransactionHidesCommentAndDivider() {
        // Transaction 3 in the starting data has no comment, and the details screen opens straight
        // from an intent carrying that id.
        Intent intent = new Intent().putExtra(DriverTransactionHistoryController.EXTRA_TRANSACTION_ID, "3");
        Activity details = Robolectric.buildActivity(TransactionDetailsActivity.class, intent).setup().get();
        assertEquals(View.GONE, details.findViewById(R.id.transaction_details_comment_divider).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.transaction_details_comment_title).getVisibility());
        // The toolbar's left icon acts as back: clicking it finishes the activity.
        details.findViewById(R.id.toolbar_icon_left).performClick();
        assertTrue(details.isFinishing());
    }
}
