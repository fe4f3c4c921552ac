/*
 * Checks the get-in-touch screen built from fake server data, and the image viewer. Setup resets
 * the server and builds the screen. clickAndGetIntent clicks a view and takes the intent that
 * click started, so each assert sees only the latest click's result.
 */
package menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverGetInTouchActivity;
import com.lanviren.taxi.newdriver.view.DriverViewImageActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportAndImageTest {
    private DriverGetInTouchActivity activity;

    @Before
    public void setUp() {
        // Only the reset matters here; the returned server is not kept.
        Screens.freshServer();
        activity = Robolectric.buildActivity(DriverGetInTouchActivity.class).setup().get();
    }

    private Intent clickAndGetIntent(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsContactsSocialIconsAndFooterFromTheServer() {
        // The three contact items come in this order, which the index-based clicks in the next
        // test rely on. The free-text message stays hidden.
        assertEquals(List.of("Call support", "Help centre", "E-mail support"), Screens.texts(activity.findViewById(R.id.get_in_touch_items_container)));
        assertEquals(View.GONE, activity.findViewById(R.id.get_in_touch_message).getVisibility());
        assertNotNull(activity.findViewById(R.id.get_in_touch_social_facebook));
        assertNotNull(activity.findViewById(R.id.get_in_touch_social_instagram));
        // Exactly two social entries are built.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.get_in_touch_social_container)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.get_in_touch_powered_by_container).getVisibility());
    }

    @Test
    public void contactItemsDialOpenThePageAndWriteAnEmail() {
        ViewGroup items = activity.findViewById(R.id.get_in_touch_items_container);
        // Child 0 dials, child 1 opens a web page, and child 2 composes an e-mail whose address is
        // a one-element array, with a fixed subject.
        Intent dial = clickAndGetIntent(items.getChildAt(0));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+3725550100", dial.getDataString());
        Intent page = clickAndGetIntent(items.getChildAt(1));
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://support.example.com", page.getDataString());
        Intent mail = clickAndGetIntent(items.getChildAt(2));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Driver app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void socialIconsAndFooterOpenTheirPages() {
        // The click handler sits on the icon's parent, so the parent is the view clicked.
        View facebook = (View) activity.findViewById(R.id.get_in_touch_social_facebook).getParent();
        assertEquals("https://facebook.example.com/taxi", clickAndGetIntent(facebook).getDataString());
        assertEquals("https://example.com", clickAndGetIntent(activity.findViewById(R.id.get_in_touch_powered_by_container)).getDataString());
    }

    @Test
    public void imageScreenShowsTheGivenImage() {
        // Any drawable resource id works; the screen reads it from the imageRes extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverViewImageActivity.class).putExtra("imageRes", R.drawable.ic_social_vk_a);
        ImageView image = Robolectric.buildActivity(DriverViewImageActivity.class, intent).setup().get().findViewById(R.id.view_image_image);
        // The shadow records the resource id a drawable was made from, which shows the extra's id
        // reached the ImageView.
        assertEquals(R.drawable.ic_social_vk_a, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(image.getVisibility() == View.VISIBLE);
    }
}
