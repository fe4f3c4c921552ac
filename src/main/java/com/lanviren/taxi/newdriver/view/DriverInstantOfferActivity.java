/*
 * Shows an offer screen that can appear over the lock screen, with a map, an addresses list, cost,
 * channel, estimated time and message texts, an accept time line, a slide-to-accept control and a
 * bid button. onCreate sets the window flags, inflates the layout and wraps each view once. The
 * InstantOfferView getters then hand those wrappers out as interfaces, so the screen logic can
 * drive them. Every touch is reported as a user interaction event before normal dispatch, and map
 * and address work is passed on to the fragment and the adapter.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import addresses.AddressesAdapter;

import app.DriverManager;
import app.DriverScreenModel;

import base.BaseActivity;

import callbacks.PreDrawAction;
import callbacks.PreDrawTask;
import callbacks.ViewInsetsCallback;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import formfields.BaseButtonView;
import formfields.BaseTextView;
import formfields.TouchForwarder;

import instantoffer.InstantOfferView;

import java.util.function.Consumer;

import maps.DriverMap;

import offercallbacks.OfferActivityCallback;

import ui.ScreenEvent;

import util.ActivityLayoutUtils;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.TimeLineInterface;

public class DriverInstantOfferActivity extends BaseActivity<DriverManager, DriverScreenModel, InstantOfferView.Listener> implements InstantOfferView {

    public static final int DEFAULT_INDEX = 0;

    // view
    public DriverMapFragment mapFragment;
    public BaseTextView messageText;
    // views pack 1
    public BaseTextView channelName;
    public BaseButtonView estimationTime;
    public BaseTextView cost;
    public BaseTextView costType;
    // views pack 2
    public AcceptTimeLine acceptTimeLine;
    public BaseTextView outsideRadiusText;
    public SlideAcceptController acceptButton;
    public BaseButtonView bidButton;
    // adapter
    public AddressesAdapter addressesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate may already have ended the activity; returning here skips the window
        // flags and every view binding, so the fields stay null.
        if (isFinishing()) {
            return;
        }
        // These flags let the screen show over the lock screen, wake the display, dismiss the
        // keyguard and keep the screen on while it is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_intstant_offer);

        getToolbarTitle().setText(getString(R.string.NewJob_Title));

        // mapFragment must be set here before setMapListener is called, since that method uses it
        // directly.
        mapFragment = (DriverMapFragment) E5().H(R.id.map_fragment);

        ImageView myLocationButton = findViewById(R.id.driver_instant_offer_my_location);
        mapFragment.setMyLocationButton(myLocationButton);

        // addresses list
        addressesAdapter = new AddressesAdapter(new OfferActivityCallback(this, 2));
        RecyclerView addressesView = findViewById(R.id.driver_instant_offer_addresses);
        addressesView.setLayoutManager(new LinearLayoutManager(this));
        addressesView.setAdapter(addressesAdapter);

        messageText = new BaseTextView<>(this, R.id.driver_instant_offer_message_text);
        // views pack 1
        cost = new BaseTextView<>(this, R.id.driver_instant_offer_cost);
        costType = new BaseTextView<>(this, R.id.driver_instant_offer_cost_type);
        channelName = new BaseTextView<>(this, R.id.driver_instant_offer_channel_name);
        estimationTime = new BaseButtonView<>(this, R.id.driver_instant_offer_estimation_time);
        // views pack2
        acceptTimeLine = new AcceptTimeLine(this);
        outsideRadiusText = new BaseTextView<>(this, R.id.driver_instant_offer_outside_radius_text);
        // This local raw view shadows the acceptButton field. The field gets the
        // SlideAcceptController wrapper, while the touch forwarding and insets below use the raw
        // view.
        SlideToActionView acceptButton = findViewById(R.id.driver_instant_offer_accept_button);
        acceptButton.setColor(ContextCompat.getColor(this, R.color.driver_newJob_toolbar));
        this.acceptButton = new SlideAcceptController(acceptButton);
        bidButton = new BaseButtonView<>(this, R.id.driver_instant_offer_bid_button);

        // touches on the expander area go to the accept button
        View touchExpanderView = findViewById(R.id.driver_instant_offer_touch_expander);
        // The expander is optional in the layout; when it is absent, no touch forwarding is set
        // up.
        if (touchExpanderView != null) {
            touchExpanderView.setOnTouchListener(new TouchForwarder(acceptButton, 1));
            OneShotPreDrawListener.add(touchExpanderView, new PreDrawTask(PreDrawAction.INSTANCE, touchExpanderView));
        }

        ActivityLayoutUtils.applyInsets(this, new ViewInsetsCallback(acceptButton, 0));
    }

    /**
     * The getters return the wrappers built in onCreate, typed as interfaces; until onCreate has
     * bound them, they return null.
     */
    @Override
    public final MessageTextView getMessageText() {
        return messageText;
    }

    @Override
    public final MessageTextView getChannelName() {
        return channelName;
    }

    @Override
    public final MessageTextView getCost() {
        return cost;
    }

    @Override
    public final ButtonInterface getEstimationTime() {
        return estimationTime;
    }

    @Override
    public final MessageTextView getCostType() {
        return costType;
    }

    @Override
    public final TimeLineInterface getAcceptTimeLine() {
        return acceptTimeLine;
    }

    @Override
    public final ButtonInterface getAcceptButton() {
        return acceptButton;
    }

    @Override
    public final MessageTextView getOutsideRadiusText() {
        return outsideRadiusText;
    }

    @Override
    public final ButtonInterface getBidButton() {
        return bidButton;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is sent before normal dispatch, and the super result is returned, so touch
        // handling itself is unchanged.
        sendEvent(ScreenEvent.USER_INTERACTION);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void refreshAddresses() {
        addressesAdapter.refresh();
    }

    @Override
    public final void setMapListener(Consumer<DriverMap> used) {
        mapFragment.withMap(used);
    }
}
