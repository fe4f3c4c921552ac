/* Contract of the profile menu screen (DriverProfileActivity): its five buttons. */
package profile;

import controls.ButtonInterface;

public interface ProfileView {
    ButtonInterface getInfoButton();

    ButtonInterface getCarButton();

    ButtonInterface getWorkButton();

    ButtonInterface getDocumentsButton();

    ButtonInterface getDeleteButton();
}
