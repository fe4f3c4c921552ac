/* Controller of the channels screen: a switch per channel; OK saves the choice in the server and closes. */
package controllers;

import actions.SelectionAction;

import channels.SelectChannelsView;

import creditinfo.CreditInfoController;

import org.json.JSONArray;

public class DriverSelectChannelsController extends CreditInfoController<SelectChannelsView>
        implements SelectChannelsView.State {
    /**
     * Starts empty so channels() reports zero rows until onCreate has loaded the data.
     */
    private JSONArray channels = new JSONArray();
    private boolean[] enabled = new boolean[0];

    @Override
    public void onCreate() {
        channels = store().channels();
        // One flag per channel, by index, so a row position picks both the channel and its flag.
        enabled = new boolean[channels.length()];
        for (int i = 0; i < enabled.length; i++) {
            enabled[i] = channels.optJSONObject(i).optBoolean("enabled");
        }
        view.okButton().setOnClickAction(() -> {
            // Sends the whole flag array, including rows the driver never touched.
            store().saveChannels(enabled);
            close();
        });
        view.updateChannels();
    }

    @Override
    public SelectChannelsView.Sections channels() {
        // Only section 0 has rows, one per channel.
        return section -> section == 0 ? enabled.length : 0;
    }

    @Override
    public void onEvent(Object event) {
        // Events other than row selections go to the base controller.
        if (!(event instanceof SelectionAction)) {
            super.onEvent(event);
            return;
        }
        int position = ((SelectionAction) event).selection.position;
        SelectChannelsView.ChannelItem item = (SelectChannelsView.ChannelItem) ((SelectionAction) event).holder;
        item.title().setValue(channels.optJSONObject(position).optString("name"));
        item.channelSwitch().setValue(enabled[position]);
        // A toggle updates the flag at this position and tells the view which row changed.
        item.channelSwitch().setOnToggleListener(on -> {
            enabled[position] = on;
            view.onChannelSwitched(position);
        });
    }
}
