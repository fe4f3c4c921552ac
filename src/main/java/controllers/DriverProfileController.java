/* Controller of the profile menu: labels its buttons and opens the screen each one names. */
package controllers;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import creditinfo.CreditInfoController;

import profile.ProfileView;

public class DriverProfileController extends CreditInfoController<ProfileView> {
    @Override
    public void onCreate() {
        view.getInfoButton().setValue(getString(R.string.Profile_PersonalInfo));
        view.getInfoButton().setOnClickAction(() -> open(UserInfoActivity.class));
        view.getWorkButton().setValue(getString(R.string.Profile_WorkProfile));
        view.getWorkButton().setOnClickAction(() -> open(DriverWorkProfileActivity.class));
        view.getDeleteButton().setValue(getString(R.string.Profile_DeleteProfile));
        view.getDeleteButton().setOnClickAction(() -> open(ProfileDeletionActivity.class));
        // The first commit holds no car or documents screen, so those two entries are not shown.
        view.getCarButton().setVisible(false);
        view.getDocumentsButton().setVisible(false);
    }
}
