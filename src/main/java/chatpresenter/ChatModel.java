// What the chat's controller works on: the current order's messages.
package chatpresenter;

public interface ChatModel {
}
