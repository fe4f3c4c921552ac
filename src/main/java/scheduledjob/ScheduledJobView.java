/* Contract of the scheduled job screen (DriverScheduledJobActivity). */
package scheduledjob;

import controls.AvatarInterface;
import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ProgressInterface;
import controls.TimeLineInterface;

import java.util.function.Consumer;

import maps.DriverMap;

/**
 * The scheduled job screen: passenger and cost details, a timeline of addresses, call, message,
 * accept, start and cancel actions, and a map handed over through a callback.
 */
public interface ScheduledJobView {
    ButtonInterface seeLaterButton();

    ProgressInterface passengerInfoContainer();

    TimeLineInterface timeLine();

    ButtonInterface callButton();

    ButtonInterface messageButton();

    /**
     * startAction and acceptAction are separate buttons, so the controller can offer either one
     * for the job.
     */
    ButtonInterface startAction();

    ButtonInterface acceptAction();

    ButtonInterface cancelButton();

    void showError(String errorMessage);

    void showInfo(String info);

    MessageTextView passengerName();

    AvatarInterface passengerPhoto();

    MessageTextView date();

    MessageTextView costType();

    MessageTextView cost();

    /**
     * The map reaches the callback once it is available, not at the time of this call.
     */
    void subscribeMap(Consumer<DriverMap> callback);

    MessageTextView channelInfo();

    MessageTextView messageText();

    MessageTextView localTimeHint();

    /**
     * Asks the view to redraw its addresses from the current job.
     */
    void updateAddresses();

    interface State {
    }
}
