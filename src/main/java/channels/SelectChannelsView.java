/* Contract of the channels screen (DriverSelectChannelsActivity). */
package channels;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ToggleInterface;

/**
 * Screen side of the channels screen: an OK button, a report of which row's switch changed and a
 * list redraw; State, Sections and ChannelItem describe the list and its rows.
 */
public interface SelectChannelsView {
    ButtonInterface okButton();

    void onChannelSwitched(int position);

    void updateChannels();

    interface State {
        Sections channels();
    }

    interface Sections {
        int count(int section);
    }

    interface ChannelItem {
        MessageTextView title();

        ToggleInterface channelSwitch();
    }
}
