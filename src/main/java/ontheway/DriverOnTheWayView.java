// The current-order screen as its controller drives it.
package ontheway;

import java.util.List;
import java.util.function.Consumer;

import common.Pair;
import controls.ButtonInterface;
import controls.FieldValueInterface;
import controls.ImageInterface;
import controls.MessageTextView;
import controls.ProgressInterface;
import controls.ToggleInterface;
import mapevents.MapEvent;
import mapui.MapPresenterInterface;

/**
 * The on-the-way presenter wires every control here once in onCreate, then refreshes the
 * status-dependent ones through show() after each swipe; each getter returns a control whose
 * value, visibility or action the presenter sets.
 */
public interface DriverOnTheWayView {
    MessageTextView<String> getStatusText();

    ProgressInterface getMessageContainer();

    ToggleInterface getTraffic();

    ImageInterface getPassengerPhoto();

    ImageInterface getPassengerInfoPhoto();

    MessageTextView<String> getPassengerName();

    MessageTextView<String> getMessageText();

    ButtonInterface getCallButton();

    ProgressInterface getPassengerInfo();

    /**
     * The presenter's showUnread sets this dot and getMessageDot to the same visibility, so the
     * two always appear together.
     */
    ProgressInterface getUnreadDot();

    ProgressInterface getMessageDot();

    MessageTextView<String> getPassengerMessage();

    ButtonInterface getAddressContainer();

    MessageTextView<String> getDistance();

    MessageTextView<String> getPickupTime();

    void clearAddresses();

    void insertAddressRanges(List<Pair<Integer, Integer>> ranges);

    void removeAddressRanges(List<Pair<Integer, Integer>> ranges);

    ButtonInterface getSwipeButton();

    ToggleInterface getSwipeToggle();

    void showMessage(String text);

    void showError(String text);

    MessageTextView<String> getWarningText();

    ButtonInterface getCancelButton();

    FieldValueInterface getTime();

    ProgressInterface getTaximeter();

    ButtonInterface getNavigateButton();

    FieldValueInterface getMoney();

    ButtonInterface getMessageButton();

    /**
     * The presenter passes 0 before pick-up or when the order has no addresses, otherwise the last
     * index; with three addresses on a started trip it passes 2.
     */
    void highlightAddress(int address);

    PresenterFactory createPresenter();

    /**
     * The presenter registers its onMapEvent here and acts on a READY event only, which is when it
     * calls createMapPresenter.
     */
    void addMapListener(Consumer<MapEvent> listener);

    MapPresenterInterface createMapPresenter();

    ButtonInterface getSosButton();

    /** What builds the screen's controller. */
    interface PresenterFactory {
    }
}
