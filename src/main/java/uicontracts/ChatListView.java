// A list of item binders (= controls.ChatListView), under the name the chat screen uses.
package uicontracts;

public interface ChatListView<T> extends controls.ChatListView<T> {
}
