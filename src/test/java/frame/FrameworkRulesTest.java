/*
 * Checks the screen framework's core rules on a TurnOnActivity started with location off. It
 * covers how a controller class is found for a screen class and how setContentLayout places a
 * layout under a toolbar unless the layout has its own. It also checks that events sent from
 * another thread reach the controller only through the main looper.
 */
package frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import com.lanviren.taxi.newdriver.view.TurnOnActivity;

import controllers.TurnOnController;
import controllers.TurnOnLocationServicesController;

import creditinfo.CreditInfoController;

import mvp.Controllers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

import ui.ScreenEvent;

import utils.ActivityLayoutUtils;

/** The framework's rules: controller lookup, the two layout forms, events to the controller. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {
    private TurnOnActivity screen;

    @Before
    public void setUp() {
        Server.reset();
        // Location is off before the screen starts, because PageScreenTest shows a TurnOnActivity
        // finishes straight away when no required location source is off.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        screen = Robolectric.buildActivity(TurnOnActivity.class).setup().get();
    }

    @Test
    public void controllerIsFoundByNameUpTheScreenClasses() {
        // Each screen class here gets a different controller class, and the running screen's
        // callback is the controller created for its class.
        assertSame(TurnOnController.class, Controllers.create(TurnOnActivity.class).getClass());
        assertSame(TurnOnLocationServicesController.class, Controllers.create(DriverTurnOnLocationServicesActivity.class).getClass());
        assertTrue(screen.getCallback() instanceof TurnOnController);
        // A screen without a controller gets one that only handles back.
        CreditInfoController<?> none = Controllers.create(FrameworkRulesTest.class);
        // The fallback acts on the screen it is attached to: a user interaction leaves the screen
        // open and a back press finishes it.
        none.attach(screen);
        none.onEvent(ScreenEvent.USER_INTERACTION);
        assertFalse(screen.isFinishing());
        none.onEvent(ScreenEvent.BACK_PRESSED);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void layoutGoesUnderTheToolbarUnlessItHasItsOwn() {
        // The page's own layout carries no toolbar.
        assertNull("a page has no toolbar", screen.findViewById(R.id.toolbar));

        // turn_on_page has no toolbar, so it is wrapped: the title's parent is the page root, and
        // that root's parent is frame_content.
        ActivityLayoutUtils.setContentLayout(screen, R.layout.turn_on_page);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        View content = screen.findViewById(R.id.frame_content);
        assertSame(content, screen.findViewById(R.id.turn_on_page_title).getParent().getParent());
        // The content starts under the toolbar, overlapping only its shadow.
        View root = screen.getWindow().getDecorView();
        // Measuring at 480x800, laying out and sending a pre-draw lets the top margin, which
        // depends on measured heights, be checked. For example, a 64 px bar with an 8 px gradient
        // gives a top margin of 56.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.getViewTreeObserver().dispatchOnPreDraw();
        View bar = screen.findViewById(R.id.toolbar_container);
        assertTrue(bar.getHeight() > 0);
        assertEquals(bar.getHeight() - screen.findViewById(R.id.toolbar_gradient).getHeight(), ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin);
        // The wrapping toolbar is installed as the support action bar, and getToolbar returns that
        // same toolbar.
        assertNotNull(screen.getSupportActionBar());
        screen.getToolbar().setTitle("Title");
        assertEquals("Title", toolbar.getTitle().toString());

        // A layout holding its own @id/toolbar stays as it is.
        ActivityLayoutUtils.setContentLayout(screen, R.layout.frame_toolbar);
        // The frame_content found here is the layout's own, with no page inserted into it.
        assertEquals("not wrapped in a second frame", 0, ((ViewGroup) screen.findViewById(R.id.frame_content)).getChildCount());
    }

    @Test
    public void eventsReachTheControllerOnTheMainThread() throws InterruptedException {
        // sendEvent is called off the main thread, and join makes sure it has returned before the
        // first check. The back press takes effect only once the main looper is idled.
        Thread sender = new Thread(() -> screen.sendEvent(ScreenEvent.BACK_PRESSED));
        sender.start();
        sender.join();
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
