package helpers;

import controls.MessageTextView;

/** A note under the profile fields; hidden while it has no text. */
public interface HelperInterface extends MessageTextView<String> {
}
