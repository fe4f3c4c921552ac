/*
 * Shows an upcoming scheduled job offer to the driver: map, passenger details, addresses, time
 * line, cost, and slide-to-accept and slide-to-start controls. onCreate binds every view into
 * widget wrappers that the ScheduledJobView accessors hand out. It also wires the two slide
 * widgets to each other and to an optional touch expander. The started flag, kept by onStart and
 * onStop, and an animation duration read from resources are passed with every visibility change of
 * the passenger panel and the cancel button. Every touch on the window is also posted as a
 * user-touch event.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.widget.UserAvatarView;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import addresses.AddressesAdapter;

import offercallbacks.OfferActivityCallback;

import app.notification.ImageRotation;

import base.BaseActivity;

import callbacks.PreDrawTask;

import controls.AvatarInterface;
import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ProgressInterface;
import controls.TimeLineInterface;

import driverui.InfoRowMapper;
import driverui.SlideToActionSync;
import driverui.SlideTouchListener;

import formfields.BaseButtonView;
import formfields.BaseTextView;
import formfields.BaseProgressView;

import java.util.function.Consumer;

import maps.DriverMap;

import scheduledjob.ScheduledJobView;

import ui.ScreenEvent;

import utils.ActivityLayoutUtils;

import widgets.AvatarWidget;

public class DriverScheduledJobActivity extends BaseActivity<creditinfo.CreditInfoController, creditinfo.CreditInfoState, ScheduledJobView.State> implements ScheduledJobView {
    public static final int NO_VALUE = 0;
    public int expandAnimationDuration;
    public boolean started;
    public DriverMapFragment mapFragment;
    public BaseProgressView passengerInfoContainer;
    public BaseTextView passengerName;
    public AvatarWidget passengerPhoto;
    public CallButton callButton;
    public MessageButton messageButton;
    public BaseTextView messageText;
    public BaseButtonView cancelButton;
    public BaseTextView channelInfo;
    public BaseTextView localTimeHint;
    public BaseTextView date;
    public BaseTextView cost;
    public BaseTextView costType;
    public TimeLineBinder timeLine;
    public BaseButtonView seeLaterButton;
    public AcceptActionButton acceptAction;
    public StartActionButton startAction;
    public AddressesAdapter addressesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If super.onCreate already finished the activity, nothing is bound and all view fields
        // stay null.
        if (!isFinishing()) {
            // Keep the screen on, show over the lock screen, turn the screen on and dismiss the keyguard.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ActivityLayoutUtils.setContentLayout(this, R.layout.driver_scheduled_job);
            // Read once here; the passenger panel and the cancel button pass it to each visibility
            // animation.
            this.expandAnimationDuration = getResources().getInteger(R.integer.expand_animation_duration);
            this.mapFragment = (DriverMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
            ImageView myLocation = findViewById(R.id.driver_scheduled_job_my_location);
            // The fragment is given the layout's my-location image as its button, which only
            // exists after setContentLayout.
            this.mapFragment.setMyLocationButton(myLocation);
            this.addressesAdapter = new AddressesAdapter(new OfferActivityCallback(this, 5));
            RecyclerView addresses = findViewById(R.id.driver_scheduled_job_addresses);
            addresses.setLayoutManager(new LinearLayoutManager(this));
            addresses.setAdapter(this.addressesAdapter);
            // Overrides setVisible so showing or hiding the passenger panel calls
            // ViewAnimations.animateVisibility with the view, the target state, the current started
            // flag and the shared duration.
            this.passengerInfoContainer = new BaseProgressView(this, R.id.driver_offer_details_passenger_info_container) {
                @Override
                public final void setVisible(boolean visible) {
                    ImageRotation.animateVisibility(this.view, visible, DriverScheduledJobActivity.this.started, DriverScheduledJobActivity.this.expandAnimationDuration);
                }
            };
            this.passengerName = new BaseTextView<>(this, R.id.driver_offer_details_passenger_name);
            this.passengerPhoto = new AvatarWidget((UserAvatarView) findViewById(R.id.driver_offer_details_passenger_info_photo));
            this.callButton = new CallButton(this, findViewById(R.id.driver_offer_details_call_button_text));
            this.messageButton = new MessageButton(this, findViewById(R.id.driver_offer_details_message_button_text));
            this.messageText = new BaseTextView<>(this, R.id.driver_scheduled_job_message_text);
            // The cancel label is a TextView separate from the clickable view; it is captured here
            // so the overridden setValue below writes the text into it.
            TextView cancelButtonValue = findViewById(R.id.driver_offer_details_cancel_button_text);
            // The cancel button's visibility goes through the same animated path as the passenger
            // panel, with the same started flag and duration.
            this.cancelButton = new BaseButtonView(this, R.id.driver_offer_details_cancel_button) {
                @Override
                public final void setVisible(boolean visible) {
                    ImageRotation.animateVisibility(this.view, visible, DriverScheduledJobActivity.this.started, DriverScheduledJobActivity.this.expandAnimationDuration);
                }

                @Override
                public final void setValue(String value) {
                    cancelButtonValue.setText(value);
                }
            };
            this.channelInfo = new BaseTextView<>(this, R.id.driver_scheduled_job_channel_info);
            this.localTimeHint = new BaseTextView<>(this, R.id.driver_scheduled_job_local_time_hint);
            this.date = new BaseTextView<>(this, R.id.driver_scheduled_job_date);
            this.cost = new BaseTextView<>(this, R.id.driver_scheduled_job_cost);
            this.costType = new BaseTextView<>(this, R.id.driver_scheduled_job_cost_type);
            this.timeLine = new TimeLineBinder(this);
            this.seeLaterButton = new BaseButtonView<>(this, R.id.driver_scheduled_job_see_later_button);
            // One colour read from resources tints both slide widgets.
            int offerDetailsToolbarColor = ContextCompat.getColor(this, R.color.driver_offerDetails_toolbar);
            SlideToActionView acceptButtonView = findViewById(R.id.driver_scheduled_job_accept_button);
            acceptButtonView.setColor(offerDetailsToolbarColor);
            this.acceptAction = new AcceptActionButton(acceptButtonView);
            SlideToActionView startWidgetView = findViewById(R.id.driver_scheduled_job_start_widget);
            startWidgetView.setColor(offerDetailsToolbarColor);
            this.startAction = new StartActionButton(startWidgetView);
            // Deferred through runWhenReady instead of running now. SlideToActionSync gets the
            // start widget first and the accept button second, while SlideTouchListener below
            // takes them in the opposite order.
            ActivityLayoutUtils.runWhenReady(this, new SlideToActionSync(startWidgetView, acceptButtonView));
            View touchExpander = findViewById(R.id.driver_offer_details_touch_expander);
            // The touch expander is optional in the layout; when it is absent, no touch listener
            // is attached and the rest of the setup is unaffected.
            if (touchExpander != null) {
                touchExpander.setOnTouchListener(new SlideTouchListener(acceptButtonView, startWidgetView));
                OneShotPreDrawListener.add(touchExpander, new PreDrawTask(InfoRowMapper.TOUCH_EXPANDER, touchExpander));
            }
        }
    }

    @Override
    public final ButtonInterface seeLaterButton() {
        return this.seeLaterButton;
    }

    @Override
    public final ProgressInterface passengerInfoContainer() {
        return this.passengerInfoContainer;
    }

    @Override
    public final TimeLineInterface timeLine() {
        return this.timeLine;
    }

    @Override
    public final ButtonInterface callButton() {
        return this.callButton;
    }

    @Override
    public final ButtonInterface messageButton() {
        return this.messageButton;
    }

    @Override
    public final ButtonInterface startAction() {
        return this.startAction;
    }

    @Override
    public final ButtonInterface acceptAction() {
        return this.acceptAction;
    }

    @Override
    public final void showError(String errorMessage) {
        ActivityLayoutUtils.showError(this, errorMessage);
    }

    @Override
    public final void showInfo(String info) {
        ActivityLayoutUtils.showInfo(this, info);
    }

    @Override
    public final MessageTextView passengerName() {
        return this.passengerName;
    }

    @Override
    public final AvatarInterface passengerPhoto() {
        return this.passengerPhoto;
    }

    @Override
    public final MessageTextView date() {
        return this.date;
    }

    @Override
    public final MessageTextView costType() {
        return this.costType;
    }

    @Override
    public final MessageTextView cost() {
        return this.cost;
    }

    @Override
    public final void subscribeMap(Consumer<DriverMap> callback) {
        this.mapFragment.withMap(callback);
    }

    @Override
    public final MessageTextView channelInfo() {
        return this.channelInfo;
    }

    @Override
    public final ButtonInterface cancelButton() {
        return this.cancelButton;
    }

    @Override
    public final MessageTextView messageText() {
        return this.messageText;
    }

    @Override
    public final MessageTextView localTimeHint() {
        return this.localTimeHint;
    }

    @Override
    public final void updateAddresses() {
        // Rebinds every address row; call it after the address data the adapter reads has changed.
        this.addressesAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Posted for every motion event, moves included, before normal dispatch. The return value
        // is super's, so how views handle the touch is unchanged.
        sendEvent(ScreenEvent.USER_INTERACTION);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Read by the animated setVisible overrides; true from onStart until onStop.
        this.started = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.started = false;
    }
}
