/*
 * The one-time code screen exposes its message, submessage, hint, code text input and digit-cell
 * code view, and the controller fills each of them through these getters.
 */
package identitycode;

import controls.ChatInputView;
import controls.FieldValueInterface;
import controls.MessageTextView;

import input.CodeInput;

/** View contract of the one-time code screen. */
public interface IdentityCodeView {
    MessageTextView getMessageView();

    FieldValueInterface getSubmessageView();

    MessageTextView getHintView();

    ChatInputView getCodeEditInput();

    CodeInput getCodeInput();
}
