/* A two-column row: name on the left, value on the right. */
package inforow;

import controls.MessageTextView;

public interface InfoRow {
    MessageTextView name();

    MessageTextView value();
}
