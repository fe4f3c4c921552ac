// A button (= controls.ButtonInterface), under the name the chat screen uses.
package uicontracts;

public interface ButtonInterface extends controls.ButtonInterface {
}
