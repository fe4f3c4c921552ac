/*
 * Lets the driver turn channels on or off in a list. The adapter reads the row count from the
 * current screen state. Instead of filling rows itself, it posts a SelectionAction for each bound
 * row. updateChannels redraws all rows, and onChannelSwitched passes a single row's position on to
 * the adapter.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import actions.SelectionAction;

import base.BaseActivity;

import channels.SelectChannelsView;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ToggleInterface;

import decorations.DividerDecoration;

import formfields.BaseButtonView;
import formfields.BaseTextView;

import selection.ChannelSelection;

import utils.ActivityLayoutUtils;

public class DriverSelectChannelsActivity extends BaseActivity<creditinfo.CreditInfoController, creditinfo.CreditInfoState, SelectChannelsView.State> implements SelectChannelsView {
    public BaseButtonView okButton;
    /**
     * Created with the activity, before onCreate, so it exists even if the activity finishes
     * early; it is attached to the list only in onCreate.
     */
    public ChannelsAdapter channelsAdapter = new ChannelsAdapter();

    @Override
    public final ButtonInterface okButton() {
        return this.okButton;
    }

    @Override
    public final void onChannelSwitched(int position) {
        this.channelsAdapter.notifyItemChanged(position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing()) {
            ActivityLayoutUtils.setContentLayout(this, R.layout.select_channels);
            getSupportActionBar().setTitle(getString(R.string.Main_Channels_Title));
            this.okButton = new BaseButtonView<>(this, R.id.select_channel_button_ok);
            RecyclerView recyclerView = findViewById(R.id.select_channel_list);
            recyclerView.addItemDecoration(new DividerDecoration(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.channelsAdapter);
        }
    }

    @Override
    public final void updateChannels() {
        this.channelsAdapter.notifyDataSetChanged();
    }

    public final class ChannelViewHolder extends RecyclerView.ViewHolder implements SelectChannelsView.ChannelItem {
        public BaseTextView title;
        public ChannelSwitch channelSwitch;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            this.title = new BaseTextView<>(itemView, R.id.select_channel_list_item_title);
            // The same SwitchCompat is passed as both constructor arguments of ChannelSwitch.
            SwitchCompat switchView = itemView.findViewById(R.id.select_channel_list_item_switch);
            this.channelSwitch = new ChannelSwitch(switchView, switchView);
        }

        @Override
        public final MessageTextView title() {
            return this.title;
        }

        @Override
        public final ToggleInterface channelSwitch() {
            return this.channelSwitch;
        }
    }

    public final class ChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Nothing is written to the row here. The holder, which exposes title() and
            // channelSwitch(), is sent together with a ChannelSelection for this position in the
            // action posted to the activity.
            DriverSelectChannelsActivity.this.sendEvent(new SelectionAction(new ChannelSelection(0, position), holder, 14));
        }

        @Override
        public final int getItemCount() {
            // With no state present the list is empty, so no rows are bound and no actions are
            // posted. Otherwise the count comes from channels().count(0) of the current state.
            return DriverSelectChannelsActivity.this.currentState().isPresent()
                    ? ((SelectChannelsView.State) DriverSelectChannelsActivity.this.currentState().get()).channels().count(0) : 0;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself; parent is
            // still passed so the layout params from the item XML apply.
            View itemView = LayoutInflater.from(DriverSelectChannelsActivity.this).inflate(R.layout.select_channel_list_item, parent, false);
            return new ChannelViewHolder(itemView);
        }
    }
}
