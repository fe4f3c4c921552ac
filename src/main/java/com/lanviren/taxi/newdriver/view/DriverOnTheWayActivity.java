/*
 * Builds the driver's on-the-way screen. onCreate inflates the layout and wraps each view in a
 * field object, and the DriverOnTheWayView getters hand those objects out so callers can set text,
 * visibility and button state. Address rows sit in a RecyclerView whose adapter hears about
 * changes only through the range-notification methods, so the backing data must already reflect
 * each change when they are called. A main-thread Handler runs all delayed work, shared by the
 * navigate button's hide timer and the two repeating zoom runnables. The isStarted flag, set in
 * onStart and cleared in onStop, is passed to every animated visibility change.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickActionFunction;

import adapters.AddressesAdapter;

import anim.AnimationEndListener;
import anim.AnimationTarget;
import anim.ViewAnimations;

import base.BaseActivity;

import binders.MapPresenter;
import binders.UserAvatarBinder;

import clicks.ClickListenerAdapter;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.widget.UserAvatarView;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import common.Pair;

import controls.ButtonInterface;
import controls.FieldValueInterface;
import controls.ImageInterface;
import controls.MessageTextView;
import controls.ProgressInterface;
import controls.ToggleInterface;

import formfields.BaseButtonView;
import formfields.BaseIdView;
import formfields.BaseProgressView;
import formfields.BaseTextView;
import formfields.ZoomButtonView;

import java.util.function.Consumer;

import java.util.Collections;
import java.util.List;

import listeners.CardsLayoutChangeListener;
import listeners.SwipeLayoutListener;
import listeners.ZoomClickHandler;

import mapevents.MapEvent;

import mapui.MapPresenterInterface;

import ontheway.AddressRowFactory;
import ontheway.DriverOnTheWayView;

import presentation.CreditInfoController;
import presentation.CreditInfoState;

import presenters.DriverOnTheWayPresenterFactory;

import sorting.RangeComparators;

import tasks.HideTask;

import uiutils.ActivityLayoutUtils;

public class DriverOnTheWayActivity extends BaseActivity<CreditInfoController, CreditInfoState, Object> implements DriverOnTheWayView {
    public static final int DEFAULT_VALUE = 0;

    public BaseProgressView unreadDot;

    public AddressesAdapter addressAdapter;

    public BaseButtonView addressContainer;
    public DriverOnTheWayPickupTime pickupTime;
    public BaseButtonView cancelButton;
    public BaseTextView statusText;
    public BaseProgressView messageContainer;
    public BaseProgressView passengerInfoContainer;
    public BaseTextView warningText;
    public DriverOnTheWayTime time;
    public DriverOnTheWayMoney money;
    public DriverOnTheWayCallButton callButton;
    public DriverOnTheWayMessageButton messageButton;
    public BaseProgressView messageDot;
    public BaseTextView distance;
    public BaseProgressView taximeterContainer;
    public BaseTextView passengerMessage;
    public UserAvatarBinder passengerPhoto;
    public BaseTextView passengerName;
    public UserAvatarBinder passengerInfoPhoto;
    public BaseTextView messageText;
    public DriverOnTheWaySwipeAction swipeButton;
    public DriverOnTheWaySwipeButton swipeButtonAction;
    public BaseButtonView sosButton;
    public BaseButtonView navigateButton;
    public BaseIdView traffic;

    /**
     * True only between onStart and onStop; every overridden setVisible passes it to
     * ViewAnimations.animateVisibility together with expandAnimationDuration.
     */
    public boolean isStarted;
    public Fragment mapFragmentRef;

    public DriverMapFragment mapFragment;
    public int expandAnimationDuration;
    /**
     * Created on the main looper in onCreate, so the navigate hide task and the repeating zoom
     * runnables all run on the UI thread; it stays null if onCreate returns early.
     */
    public Handler handler;

    /**
     * Posted 5800 ms after the navigate button becomes visible, and removed whenever that button's
     * visibility changes again or the activity stops.
     */
    public HideTask navigateHideTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate already finished the activity, return before inflating anything;
        // every view field, the handler and navigateHideTask then stay null, which is why onStop
        // checks them.
        if (isFinishing()) return;

        ActivityLayoutUtils.setLayout(this, R.layout.driver_on_the_way);

        handler = new Handler(Looper.getMainLooper());

        addressAdapter = new AddressesAdapter(new AddressRowFactory(this, 3));

        // Rows come from AddressRowFactory through addressAdapter, and the LinearLayoutManager
        // stacks them vertically.
        RecyclerView addresses = findViewById(R.id.driver_on_the_way_addresses);
        addresses.setLayoutManager(new LinearLayoutManager(this));
        addresses.setAdapter(addressAdapter);
        FrameLayout toolbar = findViewById(R.id.toolbar);
        // Converts 12 dp and 8 dp to pixels with the screen density; at density 2.0 the unread dot
        // is 24 px square with 16 px top and right margins, and at 1.5 it is 18 px with 12 px
        // margins, with the int cast truncating any fraction.
        float density = getResources().getDisplayMetrics().density;
        int unreadSize = (int)(density * 12);
        int unreadMargin = (int)(density * 8);
        ImageView unreadDotView = new ImageView(this);
        unreadDotView.setClickable(false);
        unreadDotView.setImageResource(R.drawable.ic_message_unread_dot);
        FrameLayout.LayoutParams unreadLp = new FrameLayout.LayoutParams(unreadSize, unreadSize);
        unreadLp.gravity = Gravity.TOP | Gravity.RIGHT;
        unreadLp.setMargins(0, unreadMargin, unreadMargin, 0);
        unreadDotView.setLayoutParams(unreadLp);
        // The dot is added to the toolbar in code, pinned to its top-right corner, and then
        // wrapped so it can be shown or hidden through getUnreadDot.
        toolbar.addView(unreadDotView);
        unreadDot = new BaseProgressView<>(unreadDotView);

        // The fragment registered under map_fragment must be a DriverMapFragment or the cast
        // throws ClassCastException; mapFragmentRef and mapFragment hold the same instance under
        // two types.
        mapFragment = (DriverMapFragment) (mapFragmentRef = getSupportFragmentManager().findFragmentById(R.id.map_fragment));
        ImageView myLocationView = (ImageView)findViewById(R.id.driver_on_the_way_my_location);
        mapFragment.setMyLocationView(myLocationView);

        // Read before the anonymous views below are built, because their setVisible overrides use
        // it each time they animate.
        expandAnimationDuration = getResources().getInteger(R.integer.expand_animation_duration);

        View cardsContainer = findViewById(R.id.driver_on_the_way_cards_container);
        cardsContainer.addOnLayoutChangeListener(new CardsLayoutChangeListener(this, 0));

        // Containers overridden this way animate their visibility instead of toggling it directly,
        // and they do not call super.
        addressContainer = new BaseButtonView(this, R.id.driver_on_the_way_address_container) {
            @Override
            public void setVisible(boolean isVisible) {
                ViewAnimations.animateVisibility(view, isVisible, isStarted, expandAnimationDuration);
            }
        };

        // The pickup time wrapper gets its container, so showing or hiding the time also shows or
        // hides the container.
        View pickupTimeContainer = findViewById(R.id.driver_on_the_way_pickup_time_container);
        pickupTime = new DriverOnTheWayPickupTime(this, pickupTimeContainer);

        TextView cancelButtonText = findViewById(R.id.driver_on_the_way_cancel_button_text);

        // The label lives in the separate TextView looked up just above, so setValue writes there
        // rather than to the button view.
        cancelButton = new BaseButtonView(this, R.id.driver_on_the_way_cancel_button) {
            @Override
            public void setValue(String text) {
                cancelButtonText.setText(text);
            }

            public void setVisible(boolean isVisible) {
                ViewAnimations.animateVisibility(view, isVisible, isStarted, expandAnimationDuration);
            }
        };

        View statusContainer = findViewById(R.id.driver_on_the_way_status_container);
        // super updates the status text view itself, and the enclosing status container is
        // animated along with it.
        statusText = new BaseTextView(this, R.id.driver_on_the_way_status_text) {
            public void setVisible(boolean isVisible) {
                super.setVisible(isVisible);
                ViewAnimations.animateVisibility(statusContainer, isVisible, isStarted, expandAnimationDuration);
            }
        };

        messageContainer = new BaseProgressView(this, R.id.driver_on_the_way_message_container) {
            public void setVisible(boolean isVisible) {
                ViewAnimations.animateVisibility(view, isVisible, isStarted, expandAnimationDuration);
            }
        };

        UserAvatarView messagePassengerPhoto = findViewById(R.id.driver_on_the_way_passenger_photo);
        passengerPhoto = new UserAvatarBinder(messagePassengerPhoto);

        messageText = new BaseTextView<>(this, R.id.driver_on_the_way_message_text);

        passengerInfoContainer = new BaseProgressView(this, R.id.driver_on_the_way_passenger_info_container) {
            @Override
            public void setVisible(boolean isVisible) {
                ViewAnimations.animateVisibility(view, isVisible, isStarted, expandAnimationDuration);
            }
        };

        passengerName = new BaseTextView<>(this, R.id.driver_on_the_way_passenger_name);

        UserAvatarView passengerPhotoView = findViewById(R.id.driver_on_the_way_passenger_info_photo);
        passengerInfoPhoto = new UserAvatarBinder(passengerPhotoView);
        // The call and message buttons get their label TextViews passed in, because their setValue
        // writes to the label and not to the button.
        TextView callButtonText = findViewById(R.id.driver_on_the_way_call_button_text);
        callButton = new DriverOnTheWayCallButton(this, callButtonText);
        TextView messageButtonText = findViewById(R.id.driver_on_the_way_message_button_text);
        messageButton = new DriverOnTheWayMessageButton(this, messageButtonText);
        messageDot = new BaseProgressView<>(this, R.id.driver_on_the_way_message_dot);

        passengerMessage = new BaseTextView<>(this, R.id.driver_on_the_way_passenger_message);

        taximeterContainer = new BaseProgressView(this, R.id.driver_on_the_way_taximeter_container) {
            public void setVisible(boolean isVisible) {
                ViewAnimations.animateVisibility(view, isVisible, isStarted, expandAnimationDuration);
            }
        };

        distance = new BaseTextView<>(this, R.id.driver_on_the_way_distance);
        time = new DriverOnTheWayTime(this);

        View moneyContainer = findViewById(R.id.driver_on_the_way_money_container);
        // Like the pickup time, the money wrapper is given its container, which it hides or shows
        // in place of the text view.
        money = new DriverOnTheWayMoney(this, moneyContainer);
        warningText = new BaseTextView<>(this, R.id.driver_on_the_way_warning_text);
        View navigateButtonView = findViewById(R.id.driver_on_the_way_navigate_button);
        View navText = findViewById(R.id.driver_on_the_way_navigate_button_text);
        navigateButton = new BaseButtonView<View>(this, R.id.driver_on_the_way_navigate_button) {
            @Override
            public void setVisible(boolean isVisible) {
                super.setVisible(isVisible);

                // Any pending hide from an earlier show is cancelled and the label's running
                // animation is cleared first, so repeated calls restart the timing instead of
                // stacking callbacks.
                handler.removeCallbacks(navigateHideTask);
                navText.clearAnimation();
                if (isVisible) {
                    // Scales the label horizontally from 0 to full width, pivoting on its right
                    // edge and vertical centre, so it grows leftwards out of the button over 800
                    // ms; fillAfter keeps the final full-size frame.
                    Animation zoom = new ScaleAnimation(
                            0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    zoom.setFillAfter(true);
                    zoom.setDuration(800);
                    zoom.setAnimationListener(new AnimationEndListener(new AnimationTarget(navText, 2)));
                    navText.startAnimation(zoom);
                    // navigateHideTask is assigned only after this object is built, but the field
                    // is read at call time, so it is set whenever setVisible runs after onCreate
                    // has finished.
                    handler.postDelayed(navigateHideTask, 5800);
                } else {
                    // Hiding removes the label at once, with no reverse animation.
                    navText.setVisibility(View.GONE);
                }
            }
        };
        navigateHideTask = new HideTask(navText, navigateButtonView, 19);

        traffic = new BaseIdView<View>(this, R.id.driver_on_the_way_traffic) {
            @Override
            public void setOnToggleListener(Consumer<Boolean> stateListener) {
                // The click listener is attached only here, so the traffic view has no click
                // listener until a state listener has been supplied.
                this.listener = stateListener;

                findViewById(R.id.driver_on_the_way_traffic).setOnClickListener(new ClickListenerAdapter(new ClickActionFunction(this, 23)));
            }

            // Shows the on or off traffic icon according to the current state field.
            @Override
            public void refresh() {
                ((ImageView) view).setImageResource(value? R.drawable.ic_traffic_on: R.drawable.ic_traffic_off);
            }
        };

        ZoomButtonView zoomInButton = new ZoomButtonView<>(this, R.id.driver_on_the_way_zoomInButton);
        // zoomInTask and zoomOutTask are field initializers, so they already exist by the time
        // onCreate assigns them here.
        zoomInButton.repeatAction = zoomInTask;
        zoomInButton.clickAction = new ZoomClickHandler(this, 0);

        ZoomButtonView zoomOutButton = new ZoomButtonView<>(this, R.id.driver_on_the_way_zoomOutButton);
        zoomOutButton.repeatAction = zoomOutTask;
        zoomOutButton.clickAction = new ZoomClickHandler(this, 1);

        SlideToActionView swipeButtonView = findViewById(R.id.driver_on_the_way_swipe_button);
        swipeButton = new DriverOnTheWaySwipeAction(swipeButtonView);
        // Both wrappers share one SlideToActionView: swipeButton is exposed as the button and
        // swipeButtonAction as the toggle that recolours it.
        swipeButtonAction = new DriverOnTheWaySwipeButton(swipeButtonView);

        sosButton = new BaseButtonView<>(this, R.id.sos_round_view);
        ActivityLayoutUtils.addLayoutListener(this, new SwipeLayoutListener(swipeButtonView, 1));
    }

    @Override
    public final MessageTextView getStatusText() {
        return statusText;
    }

    @Override
    public final ProgressInterface getMessageContainer() {
        return messageContainer;
    }

    @Override
    public final ToggleInterface getTraffic() {
        return traffic;
    }

    @Override
    public final ImageInterface getPassengerPhoto() {
        return passengerPhoto;
    }

    @Override
    public final ImageInterface getPassengerInfoPhoto() {
        return passengerInfoPhoto;
    }

    @Override
    public final MessageTextView getPassengerName() {
        return passengerName;
    }

    @Override
    public final MessageTextView getMessageText() {
        return messageText;
    }

    @Override
    public final ButtonInterface getCallButton() {
        return callButton;
    }

    @Override
    public final ProgressInterface getPassengerInfo() {
        return passengerInfoContainer;
    }

    @Override
    public final ProgressInterface getUnreadDot() {
        return unreadDot;
    }

    @Override
    public final ProgressInterface getMessageDot() {
        return messageDot;
    }

    @Override
    public final MessageTextView getPassengerMessage() {
        return passengerMessage;
    }

    @Override
    public final ButtonInterface getAddressContainer() {
        return addressContainer;
    }

    @Override
    public final MessageTextView getDistance() {
        return distance;
    }

    @Override
    public final MessageTextView getPickupTime() {
        return pickupTime;
    }

    @Override
    public final void clearAddresses() {
        addressAdapter.clear();
    }

    @Override
    public final void insertAddressRanges(List<Pair<Integer, Integer>> ranges) {
        // The caller's list is sorted in place, and each pair is passed as start position then
        // item count; in ascending order every later range's position already counts the items
        // inserted before it, e.g. (1,2) then (4,1).
        Collections.sort(ranges, RangeComparators.ASCENDING);
        for (Pair<Integer,Integer> range: ranges) {
            addressAdapter.notifyItemRangeInserted(range.first, range.second);
        }
    }

    @Override
    public final void removeAddressRanges(List<Pair<Integer, Integer>> ranges) {
        // Removals are reported highest position first so that each removal leaves the positions
        // of the ranges still to come unchanged; removing (2,1) before (5,2) would shift the
        // second range to start at 4. The caller's list is reordered in place.
        Collections.sort(ranges, RangeComparators.DESCENDING);
        for (Pair<Integer,Integer> range: ranges) {
            addressAdapter.notifyItemRangeRemoved(range.first, range.second);
        }
    }

    @Override
    public final ButtonInterface getSwipeButton() {
        return swipeButton;
    }

    @Override
    public final ToggleInterface getSwipeToggle() {
        return swipeButtonAction;
    }

    @Override
    public final void showMessage(String text) {
        ActivityLayoutUtils.showToast(this, text);
    }

    @Override
    public final void showError(String text) {
        ActivityLayoutUtils.showErrorToast(this, text);
    }

    @Override
    public final MessageTextView getWarningText() {
        return warningText;
    }

    @Override
    public final ButtonInterface getCancelButton() {
        return cancelButton;
    }

    @Override
    public final FieldValueInterface getTime() {
        return time;
    }

    @Override
    public final ProgressInterface getTaximeter() {
        return taximeterContainer;
    }

    @Override
    public final ButtonInterface getNavigateButton() {
        return navigateButton;
    }

    @Override
    public final FieldValueInterface getMoney() {
        return money;
    }

    @Override
    public final ButtonInterface getMessageButton() {
        return messageButton;
    }

    @Override
    public final void highlightAddress(int address) {
        addressAdapter.highlightItem(address);
    }

    @Override
    public final DriverOnTheWayView.PresenterFactory createPresenter() {
        // This activity is passed as both of the first two arguments, together with the
        // dependencies supplied by BaseActivity.
        return new DriverOnTheWayPresenterFactory(this, this, getDependencies());
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
        // The null checks cover the case where onCreate returned early because the activity was
        // finishing.
        if (handler != null && navigateHideTask != null) {
            handler.removeCallbacks(navigateHideTask);
        }
    }

    @Override
    public final void addMapListener(Consumer<MapEvent> listener) {
        // mapFragment is assigned only in onCreate, so this must be called after onCreate has
        // completed.
        mapFragment.setMapListener(listener);
    }

    @Override
    public final MapPresenterInterface createMapPresenter() {
        return new MapPresenter(this, this, getDependencies());
    }

    // Zooms the map in and reschedules itself every 250 ms until removed.
    public final Runnable zoomInTask = new Runnable() {
        @Override
        public void run() {
            // The wrapper is read again on every tick because it may still be null; when it is
            // null the tick skips the zoom but still reschedules.
            h6.b_2 mapWrapper = mapFragment.mapWrapper;
            if (mapWrapper != null) mapWrapper.a(h6.d_2.c());
            handler.postDelayed(this, 250);
        }
    };

    // Zooms the map out and reschedules itself every 250 ms until removed.
    public final Runnable zoomOutTask = new Runnable() {
        @Override
        public void run() {
            h6.b_2 mapWrapper = mapFragment.mapWrapper;
            if (mapWrapper != null) {
                h6.a_2 zoomOut;
                try {
                    zoomOut = new h6.a_2(h6.d_2.d().a1());
                } catch (RemoteException e) {
                    // Runnable.run cannot declare the checked RemoteException, so it is rethrown
                    // unchecked wrapped in RuntimeRemoteException.
                    throw new RuntimeRemoteException(e);
                }
                mapWrapper.a(zoomOut);
            }
            handler.postDelayed(this, 250);
        }
    };

    @Override
    public final ButtonInterface getSosButton() {
        return sosButton;
    }
}
