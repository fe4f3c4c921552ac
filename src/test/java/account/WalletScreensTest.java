/*
 * Robolectric tests for the wallet and subscription screens, run against the fake server data,
 * which is reset before each test. Card rows are read directly from the wallet's LinearLayout
 * children, and the activity's public selectedView and attached fields are read or set. The
 * add-card handler is reached by reflection through getCallback. The 3-D Secure intent is followed
 * into its WebView, and the page's JavaScript bridge is called by reflection to finish adding the
 * card.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity;
import com.lanviren.taxi.newdriver.view.DriverWalletActivity;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Server;

/** Wallet (cards, selection, removal, adding with 3-D Secure) and subscription details, from server.json. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    @Before
    public void setUp() {
        Server.reset();
    }

    /**
     * Card rows are direct children of a LinearLayout, so unlike a RecyclerView no layout pass is
     * needed before reading them.
     */
    private static String number(LinearLayout list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.wallet_item_number)).getText().toString();
    }

    @Test
    public void walletShowsCardsSelectsAndRemoves() {
        DriverWalletActivity<?, ?, ?> a = Robolectric.buildActivity(DriverWalletActivity.class).setup().get();
        LinearLayout list = a.findViewById(R.id.wallet_list_content);
        assertEquals(2, list.getChildCount());
        assertEquals("**** 4242", number(list, 0));
        // The first card starts out selected, so selectedView is the first row.
        assertEquals(list.getChildAt(0), a.selectedView);
        assertEquals(View.VISIBLE, a.findViewById(R.id.wallet_expired_button).getVisibility());
        // Clicking a row selects it and also stores the choice, so card 2 is marked selected in
        // the server data.
        list.getChildAt(1).performClick();
        assertEquals(list.getChildAt(1), a.selectedView);
        assertTrue(Server.get().find("cards", "id", "2").optBoolean("selected"));
        // Removing a card drops both its row and its server entry, and the remaining card becomes
        // child 0.
        list.getChildAt(0).findViewById(R.id.wallet_item_remove).performClick();
        assertEquals(1, list.getChildCount());
        assertNull(Server.get().find("cards", "id", "1"));
        // Here the expired button removes the one remaining card. The list ends up empty, the
        // empty text shows and the button hides.
        a.findViewById(R.id.wallet_expired_button).performClick();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.wallet_empty_text).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.wallet_expired_button).getVisibility());
    }

    @Test
    public void selectingExpandsTheCardAndCollapsesThePrevious() {
        DriverWalletActivity<?, ?, ?> a = Robolectric.buildActivity(DriverWalletActivity.class).setup().get();
        LinearLayout list = a.findViewById(R.id.wallet_list_content);
        // With attached false, the margins below are read straight after each setSelectedIndex
        // call, with no looper idling in between.
        a.attached = false;
        a.setSelectedIndex(0);
        // A selected card gets a positive bottom margin, which opens space under it.
        assertTrue(((LinearLayout.LayoutParams) list.getChildAt(0).getLayoutParams()).bottomMargin > 0);
        a.setSelectedIndex(1);
        assertEquals(0, ((LinearLayout.LayoutParams) list.getChildAt(0).getLayoutParams()).bottomMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) list.getChildAt(1).getLayoutParams()).bottomMargin);
        // Selecting the second card clears the first card's bottom margin and gives the second a
        // negative top margin, so it overlaps the card above.
        assertTrue(((LinearLayout.LayoutParams) list.getChildAt(1).getLayoutParams()).topMargin < 0);
        // Passing null clears the selection altogether.
        a.setSelectedIndex(null);
        assertNull(a.selectedView);
    }

    @Test
    public void addingACardGoesThrough3dSecure() throws Exception {
        // The controller is kept so the wallet can later be stopped and started again to show the
        // new card.
        ActivityController<DriverWalletActivity> wallet = Robolectric.buildActivity(DriverWalletActivity.class).setup();
        DriverWalletActivity<?, ?, ?> a = wallet.get();
        // onAddClicked is looked up by name on the callback's runtime class and invoked as the add
        // button would invoke it.
        Method add = a.getCallback().getClass().getMethod("onAddClicked");
        add.invoke(a.getCallback());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Card3DSecureActivity.class.getName(), next.getComponent().getClassName());
        Card3DSecureActivity secure = Robolectric.buildActivity(Card3DSecureActivity.class, next).setup().get();
        WebView web = secure.findViewById(R.id.card_3d_secure_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith("file:"));
        // The 3-D Secure page is a local file, and its contents must contain the call to the
        // callback_3ds bridge.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(java.net.URI.create(url)).toPath())).contains("callback_3ds.on3dsRequestCompleted()"));
        JSONObject card = Server.get().find("cards", "id", "3");
        // The new card, id 3, is already stored as pending before the bridge is called.
        assertEquals("pending", card.optString("status"));
        Object bridge = shadowOf(web).getJavascriptInterface("callback_3ds");
        Method callback = bridge.getClass().getMethod("on3dsRequestCompleted");
        // setAccessible is needed because the bridge's class may not be public to this package,
        // even though the method is.
        callback.setAccessible(true);
        callback.invoke(bridge);
        // The bridge call activates the card and closes the 3-D Secure screen.
        assertEquals("active", card.optString("status"));
        assertTrue(secure.isFinishing());
        // After the stop and start the list shows three rows, with the new card, ending in 5454,
        // last.
        wallet.stop().start();
        LinearLayout list = a.findViewById(R.id.wallet_list_content);
        assertEquals(3, list.getChildCount());
        assertEquals("**** 5454", number(list, 2));
    }

    @Test
    public void subscriptionShowsTwoSectionsOrNoElements() throws Exception {
        Activity a = Robolectric.buildActivity(DriverSubscriptionDetailsActivity.class).setup().get();
        assertEquals("Current plan", ((TextView) a.findViewById(R.id.subscription_details_first_title)).getText().toString());
        assertEquals("Fees", ((TextView) a.findViewById(R.id.subscription_details_second_title)).getText().toString());
        RecyclerView second = a.findViewById(R.id.subscription_details_second_fields);
        // Zero specs mean UNSPECIFIED. Measuring and then laying out at 480 by 2000 is what makes
        // the RecyclerView create its rows.
        second.measure(0, 0);
        second.layout(0, 0, 480, 2000);
        // The second section, Fees, holds two rows, and the first of them shows 19.90 EUR.
        assertEquals(2, second.getChildCount());
        assertEquals("19.90 EUR", ((TextView) second.getChildAt(0).findViewById(R.id.subscription_details_field_value)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.subscription_details_no_elements_text).getVisibility());
        // An empty subscription object leaves no sections: the no-elements text shows and the
        // first section is hidden.
        Server.get().put("subscription", new JSONObject());
        Activity empty = Robolectric.buildActivity(DriverSubscriptionDetailsActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.subscription_details_no_elements_text).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.subscription_details_first_container).getVisibility());
    }
}
