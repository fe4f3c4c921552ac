// A text field (= controls.MessageTextView<String>), under the name the chat screen uses.
package uicontracts;

public interface MessageTextView extends controls.MessageTextView<String> {
}
