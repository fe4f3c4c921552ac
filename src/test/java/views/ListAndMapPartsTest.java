/*
 * Tests smaller parts directly, without a running list or map. These are SwipeListCallback's row
 * drawing and movement flags on a SwipeListView, MarkerIconFactory's marker styles, and the offer
 * bubble's clicks, touches, outline and slide animation. Views are laid out by hand, and callbacks
 * are called directly, so each result follows from the sizes set here.
 */
package views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.offerbubble.BubbleSlideAnimation;
import app.ui.offerbubble.BubbleViewHolder;
import app.ui.offerbubble.OfferBubble;
import app.ui.offerbubble.RoundedOutlineProvider;

import com.lanviren.taxi.driver.vdleurope.R;

import items.Swipeable;
import maps.MapMarker;
import marker.MarkerIconFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import swipelist.SwipeListCallback;
import swipelist.SwipeListView;
import touch.SwipeTouchHelper;

@RunWith(RobolectricTestRunner.class)
public class ListAndMapPartsTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * A holder whose allowsFullSwipe answer is fixed when it is made, so a test can try both
     * answers.
     */
    static class Row extends RecyclerView.ViewHolder implements Swipeable {
        final boolean full;
        Row(View v, boolean full) { super(v); this.full = full; }
        public boolean allowsFullSwipe() { return full; }
    }

    /**
     * Fills onMove and onSwiped with no-ops, which leaves SwipeListCallback's own drawing,
     * clearing and flags under test.
     */
    private SwipeListCallback callback(SwipeListView list, ColorDrawable under) {
        return new SwipeListCallback(list, under) {
            public boolean onMove(RecyclerView r, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }
            public void onSwiped(RecyclerView.ViewHolder h, int direction) { }
        };
    }

    @Test
    public void leftSwipeDrawsFadingBackgroundAndClearViewRestoresTheRow() {
        SwipeListView list = new SwipeListView(activity, null);
        ColorDrawable under = new ColorDrawable(0xFFFF0000);
        SwipeListCallback cb = callback(list, under);
        View item = new View(activity);
        item.layout(0, 0, 400, 50);
        Row row = new Row(item, true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 50, Bitmap.Config.ARGB_8888));
        // dX is the leftward offset. At -100 the background covers the row from 0 to 400 at alpha
        // 255. At -300 its left bound moves to -300 and its alpha drops to about 127. The row
        // moves by -300, fades to alpha 0.5, rises to elevation 1 and is activated.
        cb.onChildDraw(canvas, list, row, -100f, 0f, true);
        assertEquals(new Rect(0, 0, 400, 50), under.getBounds());
        assertEquals(255, under.getAlpha());
        cb.onChildDraw(canvas, list, row, -300f, 0f, true);
        assertEquals(new Rect(-300, 0, 400, 50), under.getBounds());
        assertEquals(127, under.getAlpha(), 1);
        assertEquals(-300f, item.getTranslationX(), 0f);
        assertEquals(0.5f, item.getAlpha(), 0.01f);
        assertEquals(1f, item.getElevation(), 0f);
        assertTrue(item.isActivated());
        // clearView puts those row properties back: no translation, alpha 1, elevation 0 and not
        // activated.
        cb.clearView(list, row);
        assertEquals(0f, item.getTranslationX(), 0f);
        assertEquals(1f, item.getAlpha(), 0f);
        assertEquals(0f, item.getElevation(), 0f);
        assertFalse(item.isActivated());
    }

    @Test
    public void rowWithoutFullSwipeStopsAtHalfWidthAndFixedRowsDoNotMove() {
        SwipeListView list = new SwipeListView(activity, null);
        SwipeListCallback cb = callback(list, new ColorDrawable(0xFFFF0000));
        // A SwipeTouchHelper on the callback is attached and stored as the list's touchHelper
        // before the flags are asked for.
        list.touchHelper = new SwipeTouchHelper(cb);
        list.touchHelper.attachToRecyclerView(list);
        View item = new View(activity);
        item.layout(0, 0, 400, 50);
        Row row = new Row(item, false);
        // A row that disallows a full swipe is held at half the width, so -300 on a 400-wide item
        // becomes -200.
        cb.onChildDraw(new Canvas(), list, row, -300f, 0f, true);
        assertEquals(-200f, item.getTranslationX(), 0f);
        // The flags are packed as ItemTouchHelper.makeMovementFlags packs them: swipe directions
        // shifted by 8, drag directions by 16, and both ORed into the low byte. 4 is LEFT, so the
        // row only swipes left; with dragEnabled, 3 (UP|DOWN) is added for drag and the low byte
        // becomes 7.
        assertEquals(4 << 8 | 4, cb.getMovementFlags(list, row));
        list.dragEnabled = true;
        assertEquals(3 << 16 | 4 << 8 | 7, cb.getMovementFlags(list, row));
        class Fixed extends RecyclerView.ViewHolder implements holders.FixedItemViewHolder { Fixed(View v) { super(v); } }
        // A FixedItemViewHolder gets 0, so it can be neither swiped nor dragged.
        assertEquals(0, cb.getMovementFlags(list, new Fixed(new View(activity))));
    }

    @Test
    public void markerStylesGiveTheirIconsAnchorsAndCircles() {
        MarkerIconFactory factory = new MarkerIconFactory(activity);
        assertTrue(factory.supportsText());
        MapMarker data = new MapMarker();
        data.text = "12 min";
        // The text style keeps the text and has a non-empty bitmap; the text and pickup icons take
        // anchorV 1.0, and the online driver icon takes 0.5.
        MapMarker text = factory.createMarker("TEXT_MARKER", data, null);
        assertEquals("12 min", text.text);
        assertTrue(text.icon.bitmap.getWidth() > 0);
        assertEquals(1.0f, text.icon.anchorV, 0f);
        assertEquals(1.0f, factory.createMarker("PICKUP_LOCATION", data, null).icon.anchorV, 0f);
        assertEquals(0.5f, factory.createMarker("DRIVER_LOCATION_ONLINE", data, null).icon.anchorV, 0f);
        MapMarker radius = factory.createMarker("DRIVER_LOCATION_WORKING_RADIUS", data, null);
        assertTrue(radius.workingRadius);
        // fillColor >>> 24 is the alpha byte: 26 of 255, about 10 percent, over the same RGB as
        // the stroke.
        assertEquals(26, radius.fillColor >>> 24);
        assertEquals(radius.strokeColor & 0xFFFFFF, radius.fillColor & 0xFFFFFF);
        assertFalse(factory.createMarker("PASSENGER_LOCATION", data, null).workingRadius);
        // A style the factory does not handle returns the same MapMarker that was passed in.
        assertSame(data, factory.createMarker("SOMETHING_ELSE", data, null));
    }

    @Test
    public void offerBubbleReportsAcceptRejectAndTapsButNotDrags() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.offer_bubble, null);
        activity.setContentView(root);
        OfferBubble bubble = new OfferBubble(root);
        List<String> events = new ArrayList<>();
        // Each handler must return a value, so it returns null; the list records the order in
        // which the handlers run.
        bubble.onAcceptClick = () -> { events.add("accept"); return null; };
        bubble.onRejectClick = () -> { events.add("reject"); return null; };
        bubble.onContainerTap = () -> { events.add("tap"); return null; };
        bubble.acceptSlider.performClick();
        root.findViewById(R.id.bubble_reject).performClick();
        // A down and an up 2 pixels apart count as a tap. The next gesture moves 190 pixels and
        // must add nothing, so the list ends with one tap.
        touch(bubble.offerContainer, MotionEvent.ACTION_DOWN, 10, 10);
        touch(bubble.offerContainer, MotionEvent.ACTION_UP, 12, 12);
        touch(bubble.offerContainer, MotionEvent.ACTION_DOWN, 10, 10);
        touch(bubble.offerContainer, MotionEvent.ACTION_MOVE, 10, 200);
        touch(bubble.offerContainer, MotionEvent.ACTION_UP, 10, 200);
        assertEquals(List.of("accept", "reject", "tap"), events);
        // null hides the container, but an empty string still shows it.
        bubble.setTextOrHide(bubble.notesText, null, bubble.notesContainer);
        assertEquals(View.GONE, bubble.notesContainer.getVisibility());
        bubble.setTextOrHide(bubble.notesText, "", bubble.notesContainer);
        assertEquals(View.VISIBLE, bubble.notesContainer.getVisibility());
        bubble.dismissCallback.run();
        assertEquals(View.GONE, bubble.offerContainer.getVisibility());
        Outline outline = new Outline();
        // The root is laid out 300 by 200 so the outline has bounds; its corner radius should
        // equal button_corner_radius.
        root.layout(0, 0, 300, 200);
        new RoundedOutlineProvider(activity).getOutline(root, outline);
        assertEquals(activity.getResources().getDimension(R.dimen.button_corner_radius), outline.getRadius(), 0f);
        View target = new View(activity);
        target.layout(0, 120, 10, 130);
        new BubbleSlideAnimation(root, new BubbleViewHolder(root, bubble.offerContainer, target)).run();
        // The paused main looper runs the slide only as its clock advances. After 600 ms the
        // container should sit size_M to the right and at the target's top, 120.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(activity.getResources().getDimension(R.dimen.size_M), bubble.offerContainer.getTranslationX(), 0f);
        assertEquals(120f, bubble.offerContainer.getTranslationY(), 0f);
    }

    /**
     * Sends one MotionEvent, with equal down and event times, through dispatchTouchEvent, so the
     * view's touch listener gets it as it would get a real touch.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
