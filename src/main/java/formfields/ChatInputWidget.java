package formfields;

import android.app.Activity;
import android.view.View;

/** A plain text input bound by id on its activity. */
public class ChatInputWidget extends TextFieldInput<String> implements uicontracts.ChatInputView {
    public ChatInputWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** The input of a phone-number block: the edit_phone_text_field inside parent. */
    public ChatInputWidget(View parent) {
        super(parent);
    }

    @Override
    public String formatValue(String value) {
        return value;
    }

    @Override
    public String parseValue(String value) {
        return value;
    }
}
