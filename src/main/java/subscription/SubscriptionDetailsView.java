package subscription;

import controls.MessageTextView;
import controls.ProgressInterface;

import ui.ListInterface;

/** The subscription details screen: two titled sections of name/value rows, or the "no elements" text. */
public interface SubscriptionDetailsView {
    MessageTextView getNoElementsText();

    MessageTextView getFirstTitle();

    MessageTextView getSecondTitle();

    ProgressInterface getFirstContainer();

    ProgressInterface getSecondContainer();

    ListInterface getFirstFields();

    ListInterface getSecondFields();

    interface FieldItem {
        MessageTextView name();

        MessageTextView value();
    }
}
