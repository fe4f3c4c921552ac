// A text input (= controls.ChatInputView<String>), under the name the chat screen uses.
package uicontracts;

public interface ChatInputView extends controls.ChatInputView<String> {
}
