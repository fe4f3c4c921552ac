/*
 * The delete button shows a progress indicator and disables itself around the blocking deletion
 * request. It then restores both and opens the confirmation screen. Cancel closes.
 */
package controllers;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionConfirmationActivity;

import creditinfo.CreditInfoController;
import profile.ProfileDeletionView;

/** Delete asks the server for a verification code and goes on to confirm it; cancel leaves. */
public final class ProfileDeletionController extends CreditInfoController<ProfileDeletionView> {
    @Override
    public void onCreate() {
        view.getProgress().setVisible(false);
        view.getDeleteButton().setOnClickAction(this::delete);
        view.getCancelButton().setOnClickAction(this::close);
    }

    private void delete() {
        view.getProgress().setVisible(true);
        // Progress and the disabled state wrap the call on this thread. The confirmation screen
        // opens whatever the request did, because no result is checked.
        view.getDeleteButton().setEnabled(false);
        store().requestProfileDeletion();
        view.getProgress().setVisible(false);
        view.getDeleteButton().setEnabled(true);
        open(ProfileDeletionConfirmationActivity.class);
    }
}
