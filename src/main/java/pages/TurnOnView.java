package pages;

import controls.ButtonInterface;
import controls.MessageTextView;

import formfields.ImageField;

/** The full-page "turn it on" prompt as its controller sees it. */
public interface TurnOnView {
    MessageTextView getTitleView();

    ImageField getIconPresenter();

    MessageTextView getMessageView();

    ButtonInterface getPositiveButton();

    ButtonInterface getNegativeButton();
}
