/*
 * Binds the views of an offer bubble layout and wires its gestures to three replaceable callbacks.
 * The constructor finds each view by id, mostly inside bubble_offer_container, then styles the
 * container, icons, slider and reject button and attaches listeners. Clicks on the accept slider
 * and the reject view call onAcceptClick and onRejectClick. Touches on the container go through
 * TapListener, which drives the accept slider and reports taps to onContainerTap. setTextOrHide
 * fills one text view and shows or hides its container.
 */
package app.ui.offerbubble;

import actions.ActionRunnable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;
import com.lanviren.taxi.newdriver.widget.TimeLine;

import icons.IconFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import shared.ViewAction;

import touch.ForwardingTouchListener;

import views.ViewClicks;

public final class OfferBubble {
    public final TextView arrivalTimeView;
    public final TextView arrivalDistanceView;
    public final TextView channelNameView;
    public final TextView costTypeView;
    public final TextView costView;
    public final TimeLine timeLine;
    public final ViewGroup waypointsContainer;
    public final ViewGroup pickupContainer;
    public final TextView pickupText;
    public final ViewGroup stopContainer;
    public final TextView stopText;
    public final ViewGroup dropoffContainer;
    public final TextView dropoffText;
    public final ViewGroup notesContainer;
    public final TextView notesText;
    public final TextView outOfRadiusText;
    public final ViewGroup offerContainer;
    public final SlideToActionView acceptSlider;
    public final View acceptTouchExpander;
    /**
     * These callbacks are read when the gesture happens, not at construction, so they can be set
     * or replaced after the bubble is built; null makes that gesture do nothing.
     */
    public Function0<Unit> onAcceptClick;
    public Function0<Unit> onRejectClick;
    public Function0<Unit> onContainerTap;
    /**
     * Built once per bubble with this instance; the constructor never runs it.
     */
    public final ActionRunnable dismissCallback;

    /**
     * rootView must contain each id looked up here. A missing bubble_offer_container makes the
     * next lookup throw, and other missing ids leave null fields that fail on first use.
     */
    public OfferBubble(ViewGroup rootView) {
        {
            View offerContainerView = rootView.findViewById(R.id.bubble_offer_container);
            offerContainer = (ViewGroup) offerContainerView;
            View arrivalTimeView = offerContainerView.findViewById(R.id.bubble_estimation_arrival_time);
            this.arrivalTimeView = (TextView) arrivalTimeView;
            View arrivalDistanceView = offerContainerView.findViewById(R.id.bubble_estimation_arrival_distance);
            this.arrivalDistanceView = (TextView) arrivalDistanceView;
            View channelNameView = offerContainerView.findViewById(R.id.bubble_channel_name);
            this.channelNameView = (TextView) channelNameView;
            View costTypeView = offerContainerView.findViewById(R.id.bubble_cost_type);
            this.costTypeView = (TextView) costTypeView;
            View costView = offerContainerView.findViewById(R.id.bubble_cost);
            this.costView = (TextView) costView;
            View timeLineView = offerContainerView.findViewById(R.id.bubble_timeline);
            this.timeLine = (TimeLine) timeLineView;
            View waypointsContainerView = offerContainerView.findViewById(R.id.bubble_waypoints_container);
            this.waypointsContainer = (ViewGroup) waypointsContainerView;
            View pickupContainerView = offerContainerView.findViewById(R.id.bubble_pickup_container);
            this.pickupContainer = (ViewGroup) pickupContainerView;
            View pickupTextView = offerContainerView.findViewById(R.id.bubble_pickup_text);
            this.pickupText = (TextView) pickupTextView;
            View stopContainerView = offerContainerView.findViewById(R.id.bubble_stop_container);
            this.stopContainer = (ViewGroup) stopContainerView;
            View stopTextView = offerContainerView.findViewById(R.id.bubble_stop_text);
            this.stopText = (TextView) stopTextView;
            View dropoffContainerView = offerContainerView.findViewById(R.id.bubble_dropoff_container);
            this.dropoffContainer = (ViewGroup) dropoffContainerView;
            View dropoffTextView = offerContainerView.findViewById(R.id.bubble_dropoff_text);
            this.dropoffText = (TextView) dropoffTextView;
            View notesContainerView = offerContainerView.findViewById(R.id.bubble_notes_container);
            this.notesContainer = (ViewGroup) notesContainerView;
            View notesTextView = offerContainerView.findViewById(R.id.bubble_notes_text);
            this.notesText = (TextView) notesTextView;
            View outOfRadiusTextView = offerContainerView.findViewById(R.id.bubble_out_of_working_radius_text);
            this.outOfRadiusText = (TextView) outOfRadiusTextView;
            View acceptView = offerContainerView.findViewById(R.id.bubble_accept);
            this.acceptSlider = (SlideToActionView) acceptView;
        }
        {
            // The touch expander and the reject button are looked up from rootView rather than
            // from the offer container, so they may sit outside it.
            View acceptOutView = rootView.findViewById(R.id.bubble_accept_touch_expander);
            this.acceptTouchExpander = acceptOutView;
        }
        {
            View rejectView = rootView.findViewById(R.id.bubble_reject);

            dismissCallback = new ActionRunnable(this, 25);

            // Each small Lambda class reads the matching callback field when invoked and returns
            // Unit.INSTANCE, as a Kotlin Function0 must.
            class AcceptAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    Function0<Unit> accept = OfferBubble.this.onAcceptClick;
                    if (accept != null) {
                        accept.invoke();
                    }
                    return Unit.INSTANCE;
                }

                public AcceptAction() {
                    super(0);
                }
            }

            ViewClicks.setOnClick(acceptSlider, new AcceptAction());

            class RejectAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    Function0<Unit> reject = OfferBubble.this.onRejectClick;
                    if (reject != null) {
                        reject.invoke();
                    }
                    return Unit.INSTANCE;
                }

                public RejectAction() {
                    super(0);
                }
            }

            ViewClicks.setOnClick(rejectView, new RejectAction());

            Context context = offerContainer.getContext();

            // Outline clipping exists from API 21; with it, the container and its children are
            // clipped to the rounded rectangle from RoundedOutlineProvider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                offerContainer.setOutlineProvider(new RoundedOutlineProvider(context));
                offerContainer.setClipToOutline(true);
            }

            ImageView pickupIcon = offerContainer.findViewById(R.id.bubble_pickup_icon);
            IconFactory.Icon icon = IconFactory.Icon.PICKUP;
            pickupIcon.setImageDrawable(IconFactory.create(icon, context));

            ImageView dropoffIcon = offerContainer.findViewById(R.id.bubble_dropoff_icon);
            dropoffIcon.setImageDrawable(IconFactory.create(IconFactory.Icon.DROPOFF, context));

            // The slider takes the new-job toolbar colour. The reject button gets a new oval
            // GradientDrawable in accent_negative, which replaces its layout background.
            acceptSlider.setColor(ContextCompat.getColor(context, R.color.driver_newJob_toolbar));

            GradientDrawable rejectBg = new GradientDrawable();
            rejectBg.setShape(GradientDrawable.OVAL);
            rejectBg.setColor(ContextCompat.getColor(context, R.color.accent_negative));
            ((ImageView)rejectView).setBackground(rejectBg);

            // Only on Android 10 (Q) and newer, a ViewAction over rootView and acceptSlider is
            // posted to run on the next animation frame.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewCompat.postOnAnimation(rootView, new ViewAction(rootView, acceptSlider, 15));
            }
            // Touches on the expander go to a ForwardingTouchListener that holds this bubble.
            acceptTouchExpander.setOnTouchListener(new ForwardingTouchListener(this, 3));

            class ContainerTapAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    Function0<Unit> onContainerTap = OfferBubble.this.onContainerTap;
                    if (onContainerTap != null) {
                        onContainerTap.invoke();
                    }
                    return Unit.INSTANCE;
                }

                public ContainerTapAction() {
                    super(0);
                }
            }

            // The slop is the size_S dimension in pixels, and acceptSlider is the view that
            // receives every container touch.
            offerContainer.setOnTouchListener(new TapListener(
                context
                    .getResources()
                    .getDimensionPixelSize(R.dimen.size_S),
                acceptSlider,
                new ContainerTapAction()
            ));

        }
    }

    /**
     * Turns a touch stream into a tap unless the finger moves more than touchSlop pixels along
     * either axis, and passes every event on to targetView whatever the outcome. Returning true
     * claims the whole gesture for the view the listener is attached to.
     */
    public static final class TapListener implements View.OnTouchListener {

        public final int touchSlop;
        public final View targetView;
        public final Function0<Unit> onTap;

        public TapListener(
            int touchSlop,
            View targetView,
            Function0<Unit> onTap
        ) {
            this.touchSlop = touchSlop;
            this.targetView = targetView;
            this.onTap = onTap;
        }

        /**
         * This state persists across the events of one gesture and is reset on each ACTION_DOWN.
         */
        public boolean moved;
        public float downX, downY;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // Actions other than down, move and up, including ACTION_CANCEL, change no state and
            // are only forwarded below.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaY = Math.abs(event.getY() - downY);
                    float deltaX = Math.abs(event.getX() - downX);
                    // The larger axis distance is compared with the slop. With touchSlop 10 and a
                    // down at (0,0), a move to (6,11) gives max(11,6) = 11 > 10, so the release is
                    // not a tap. A move to (8,9) stays within the slop. Once set, moved stays true
                    // until the next down.
                    if (Math.max(deltaY, deltaX) > touchSlop) {
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        this.onTap.invoke();
                    }
                    break;
            }
            // The event is forwarded unchanged, so its coordinates stay relative to the touched
            // view rather than to targetView.
            targetView.onTouchEvent(event);
            return true;
        }
    }

    /**
     * Visibility depends only on null: an empty string still leaves the container VISIBLE, with
     * blank text.
     */
    public final void setTextOrHide(TextView view, String text, View view_container) {
        view.setText(text);
        view_container.setVisibility((text != null) ? View.VISIBLE : View.GONE);
    }

}
