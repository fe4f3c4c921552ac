package workprofile;

import controls.ImageInterface;
import controls.InputInterface;
import controls.MessageTextView;

/** The work profile form: name, driver's licence with its error, and photo. */
public interface WorkProfileView {
    MessageTextView getLicenseError();

    ImageInterface getAvatar();

    InputInterface getNameInput();

    InputInterface getLicenseInput();
}
