package profile;

import controls.ButtonInterface;
import controls.ProgressInterface;

/** Profile deletion: delete and cancel buttons and a progress view. */
public interface ProfileDeletionView {
    ProgressInterface getProgress();

    ButtonInterface getCancelButton();

    ButtonInterface getDeleteButton();
}
