// The chat screen as its controller drives it: the messages of the current order, the input and the send button.
package chatview;

import controls.ButtonInterface;
import controls.ChatInputView;
import controls.ChatListView;
import controls.MessageTextView;
import listitems.ChatItem;

public interface ChatView {
    ButtonInterface getSendButton();

    ChatListView<ChatItem<ChatMessageView, MessageData>> getChatList();

    ChatInputView<String> getChatInput();

    /** One message bubble. */
    interface ChatMessageView {
        MessageTextView<String> getMessageText();

        MessageTextView<String> getMessageTime();
    }

    /** One message: its text, its time and whether the driver sent it. */
    final class MessageData {
        public final String text;
        public final String time;
        public final boolean outgoing;

        public MessageData(String text, String time, boolean outgoing) {
            this.text = text;
            this.time = time;
            this.outgoing = outgoing;
        }
    }
}
