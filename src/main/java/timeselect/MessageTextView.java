package timeselect;

/** A text field showing a String (the time grid cells' title and subtitle). */
public interface MessageTextView extends controls.MessageTextView<String> {
}
