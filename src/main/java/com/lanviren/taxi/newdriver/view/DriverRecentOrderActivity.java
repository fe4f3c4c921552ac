/*
 * Shows the details of one finished order as a read-only screen. onCreate inflates the layout,
 * finds each view by id and wraps it in a small widget object. The overridden accessors hand those
 * wrappers out, so text, the passenger avatar and fee rows are written through them and never
 * through raw views. Map work goes only through subscribeMap, which forwards the callback to the
 * map fragment.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.widget.UserAvatarView;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;

import addresses.AddressesAdapter;

import offercallbacks.OfferActivityCallback;

import base.BaseActivity;

import binders.ItemBinder;

import controls.AvatarInterface;
import controls.ChatListView;
import controls.MessageTextView;

import driverui.InfoRowMapper;

import formfields.BaseTextView;

import inforow.InfoRow;

import java.util.function.Consumer;

import swipe.InfoRowItemFactory;

import lists.BaseRecyclerView;

import maps.DriverMap;

import models.ItemModel;

import utils.ActivityLayoutUtils;

import widgets.AvatarWidget;

public class DriverRecentOrderActivity extends BaseActivity<creditinfo.CreditInfoController, creditinfo.CreditInfoState, Object> implements recentjob.MapCallbacks {
    public static final int UNSET = 0;

    /**
     * Row holder for two-column info rows: name() returns the left column and value() the right,
     * so code written against InfoRow fills label and value without knowing the layout ids.
     */
    public static final class InfoRowHolder extends RecyclerView.ViewHolder implements InfoRow {
        public final BaseTextView leftColumn;
        public final BaseTextView rightColumn;

        public InfoRowHolder(View itemView) {
            super(itemView);
            this.leftColumn = new BaseTextView<>(itemView, R.id.info_row_widget_left_column);
            this.rightColumn = new BaseTextView<>(itemView, R.id.info_row_widget_right_column);
        }

        @Override
        public final MessageTextView name() {
            return this.leftColumn;
        }

        @Override
        public final MessageTextView value() {
            return this.rightColumn;
        }
    }

    public DriverMapFragment mapFragment;
    public BaseTextView date;
    public BaseTextView passengerName;
    public AvatarWidget passengerPhoto;
    public BaseTextView paymentStatus;
    public BaseTextView totalCost;
    public BaseTextView tips;
    public BaseTextView extras;
    public BaseTextView cancellationFee;
    public BaseTextView channelName;
    public BaseTextView distanceDuration;
    public BaseRecyclerView feesList;
    public AddressesAdapter addressesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate may already have finished the activity; then no layout is set and every
        // view field stays null, so the accessors return null.
        if (!isFinishing()) {
            ActivityLayoutUtils.setContentLayout(this, R.layout.driver_recent_job);
            getSupportActionBar().setTitle(getString(R.string.RecentJobDetails_Title));
            // The map fragment is declared in the layout, so it can only be looked up after
            // setContentLayout has run.
            this.mapFragment = (DriverMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
            // The adapter holds the address rows; the RecyclerView needs a layout manager as well
            // as the adapter, or it lays out no rows.
            this.addressesAdapter = new AddressesAdapter(new OfferActivityCallback(this, 4));
            RecyclerView addresses = findViewById(R.id.driver_recent_job_addresses);
            addresses.setLayoutManager(new LinearLayoutManager(this));
            addresses.setAdapter(this.addressesAdapter);
            this.passengerPhoto = new AvatarWidget((UserAvatarView) findViewById(R.id.driver_recent_job_passenger_photo));
            this.date = new BaseTextView<>(this, R.id.driver_recent_job_date);
            this.passengerName = new BaseTextView<>(this, R.id.driver_recent_job_passenger_name);
            this.paymentStatus = new BaseTextView<>(this, R.id.driver_recent_job_payment_status);
            this.totalCost = new BaseTextView<>(this, R.id.driver_recent_job_total_cost);
            this.tips = new BaseTextView<>(this, R.id.driver_recent_job_tips);
            this.extras = new BaseTextView<>(this, R.id.driver_recent_job_extras);
            this.cancellationFee = new BaseTextView<>(this, R.id.driver_recent_job_cancellation_fee);
            // Fee rows are inflated from info_row_widget and filled through the
            // RECENT_JOB_INFO_ROW mapper; feesList() exposes this wrapper as a list of InfoRow
            // binders over ItemModel.
            this.feesList = new BaseRecyclerView<>((RecyclerView) findViewById(R.id.driver_recent_job_fees_recycler), new InfoRowItemFactory(R.layout.info_row_widget, InfoRowMapper.RECENT_JOB_INFO_ROW));
            this.channelName = new BaseTextView<>(this, R.id.driver_recent_job_channel_name);
            this.distanceDuration = new BaseTextView<>(this, R.id.driver_recent_job_distance_duration);
        }
    }

    @Override
    public final MessageTextView date() {
        return this.date;
    }

    @Override
    public final void subscribeMap(Consumer<DriverMap> callback) {
        // The callback is handed to the map fragment rather than run here, so mapFragment must
        // already have been set by onCreate.
        this.mapFragment.withMap(callback);
    }

    @Override
    public final AvatarInterface passengerPhoto() {
        return this.passengerPhoto;
    }

    @Override
    public final MessageTextView totalCost() {
        return this.totalCost;
    }

    @Override
    public final MessageTextView tips() {
        return this.tips;
    }

    @Override
    public final MessageTextView extras() {
        return this.extras;
    }

    @Override
    public final MessageTextView cancellationFee() {
        return this.cancellationFee;
    }

    @Override
    public final MessageTextView passengerName() {
        return this.passengerName;
    }

    @Override
    public final MessageTextView paymentStatus() {
        return this.paymentStatus;
    }

    @Override
    public final MessageTextView channelName() {
        return this.channelName;
    }

    @Override
    public final MessageTextView distanceDuration() {
        return this.distanceDuration;
    }

    @Override
    public final ChatListView<ItemBinder<InfoRow, ItemModel>> feesList() {
        return this.feesList;
    }
}
