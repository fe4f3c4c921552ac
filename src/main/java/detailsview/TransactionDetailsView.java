package detailsview;

import controls.ButtonInterface;
import controls.ImageInterface;
import controls.MessageTextView;

import ui.ListInterface;

/** The transaction details screen: toolbar icon and button, title, name/value rows and an optional comment. */
public interface TransactionDetailsView {
    ImageInterface getToolbarLeftIcon();

    ButtonInterface getToolbarRightButton();

    MessageTextView getPageTitle();

    ListInterface getFieldsList();

    MessageTextView getCommentTitle();

    MessageTextView getCommentValue();

    interface Field {
        MessageTextView name();

        MessageTextView value();
    }
}
