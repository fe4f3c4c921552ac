// The chat of the current order: its messages, newest at the bottom; a sent message goes to the server and into the list.
package controllers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import chatview.ChatView;
import chatpresenter.ChatModel;
import chatpresenter.ChatPresenter;
import listitems.ChatItem;

/**
 * Keeps the order found at creation and the text being typed. Sending and showing both go through
 * the store, and the list is rebuilt whole each time.
 */
public final class ChatController extends ChatPresenter<ChatModel> {
    public JSONObject order;
    /**
     * Mirrors the chat input; it never holds null, because the change listener turns null into "".
     */
    public String text = "";

    @Override
    public void onCreate() {
        order = store().currentOrder();
        // With no current order the screen closes before anything is wired, so send and
        // showMessages never see a null order.
        if (order == null) {
            close();
            return;
        }
        view.getChatInput().setOnValueChanged(value -> text = value != null ? value : "");
        view.getSendButton().setOnClickAction(this::send);
        showMessages();
    }

    public void send() {
        String message = text.trim();
        // A message of only whitespace is not sent.
        if (message.isEmpty()) return;
        // Stamped with the local time in 24-hour "HH:mm" form, for example "14:05"; the US locale
        // keeps the digits ASCII.
        store().sendMessage(order.optString("id"), message, new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        text = "";
        view.getChatInput().setValue("");
        showMessages();
    }

    // The list is laid out from the bottom, so the newest message goes first
    public void showMessages() {
        String id = order.optString("id");
        // Each showing of the list, including the one after a send, marks the order's messages
        // read.
        store().markRead(id);
        JSONArray messages = store().messages(id);
        List<ChatItem<ChatView.ChatMessageView, ChatView.MessageData>> items = new ArrayList<>();
        // Messages stored oldest first as a, b, c become the items c, b, a.
        for (int i = messages.length() - 1; i >= 0; i--) {
            JSONObject m = messages.optJSONObject(i);
            // A message without "incoming" counts as outgoing. Outgoing rows use view type 1 and
            // incoming rows use 0.
            boolean outgoing = !m.optBoolean("incoming");
            items.add(new ChatItem<>(outgoing ? 1 : 0, new ChatView.MessageData(m.optString("text"), m.optString("time"), outgoing),
                    (row, data) -> {
                        row.getMessageText().setValue(data.text);
                        row.getMessageTime().setValue(data.time);
                    }));
        }
        view.getChatList().setItems(items);
    }
}
