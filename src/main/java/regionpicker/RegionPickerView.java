package regionpicker;

import controls.ChatInputView;
import controls.FieldValueInterface;
import controls.ImageInterface;
import controls.MessageTextView;

import ui.ListInterface;

/** View contract of the region (country) picker: a search box and a list of header and region rows. */
public interface RegionPickerView {
    ListInterface getList();

    ChatInputView getSearchBox();

    interface RegionItem {
        ImageInterface getFlag();

        FieldValueInterface getCountryName();

        MessageTextView getCode();
    }

    interface HeaderItem {
        MessageTextView getHeader();
    }

    enum ItemType {
        REGION, HEADER
    }
}
