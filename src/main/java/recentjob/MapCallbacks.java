/* Contract of the finished order's screen (DriverRecentOrderActivity). */
package recentjob;

import binders.ItemBinder;

import controls.AvatarInterface;
import controls.ChatListView;
import controls.MessageTextView;

import inforow.InfoRow;

import java.util.function.Consumer;

import maps.DriverMap;

import models.ItemModel;

/**
 * The finished order's screen: text controls for its details, a map delivered through a callback,
 * and a list of fee rows.
 */
public interface MapCallbacks {
    MessageTextView date();

    /**
     * The map is handed to the callback when it becomes available, not returned directly.
     */
    void subscribeMap(Consumer<DriverMap> callback);

    AvatarInterface passengerPhoto();

    MessageTextView totalCost();

    MessageTextView tips();

    MessageTextView extras();

    MessageTextView cancellationFee();

    MessageTextView passengerName();

    MessageTextView paymentStatus();

    MessageTextView channelName();

    MessageTextView distanceDuration();

    /**
     * Each fee row binds an InfoRow view to an ItemModel.
     */
    ChatListView<ItemBinder<InfoRow, ItemModel>> feesList();
}
