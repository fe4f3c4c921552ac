// The new-job offer screen as its controller drives it.
package instantoffer;

import java.util.function.Consumer;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.TimeLineInterface;
import maps.DriverMap;

/**
 * Implemented by the new-job offer screen. The controller pulls each text, button and timer view
 * through these getters and sets them, while refreshAddresses and setMapListener are the two calls
 * that act on the screen itself.
 */
public interface InstantOfferView {
    MessageTextView<String> getMessageText();

    MessageTextView<String> getChannelName();

    MessageTextView<String> getCost();

    ButtonInterface getEstimationTime();

    MessageTextView<String> getCostType();

    TimeLineInterface getAcceptTimeLine();

    ButtonInterface getAcceptButton();

    MessageTextView<String> getOutsideRadiusText();

    ButtonInterface getBidButton();

    void refreshAddresses();

    void setMapListener(Consumer<DriverMap> listener);

    /** The offer screen's controller. */
    interface Listener {
    }
}
