/*
 * Shows the sign-in status screen: a progress bar, an error title and message, a reconnect line,
 * an image for the server environment, a switch with its label, and a row of buttons rebuilt from
 * a list of SignInButtonType. onCreate sets the layout and stores the views, so the setters can
 * only be used after it. Each setter replaces earlier content instead of adding to it. Button
 * clicks are handed to ItemRunnable along with the pressed button's type, and the back key is
 * turned into a screen event.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseActivity;
import base.StatusDialog;

import clicks.ClickListenerAdapter;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.CheckedChangeListener;

import forms.ItemRunnable;

import signin.SignInStatusView;

import java.util.List;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import signin.SignInButtonType;

import ui.ScreenEvent;

import utils.ActivityLayoutUtils;

public class SignInStatusActivity extends BaseActivity<CreditInfoController, CreditInfoState, SignInStatusView.Callback> implements SignInStatusView {
    public static final int INITIAL_STATE = 0;
    public LinearLayout buttonsContainer;
    public ViewGroup imageContainer;
    public TextView messageView;
    public ProgressBar progressBar;
    public TextView reconnectView;
    public SwitchCompat showUpdateSwitch;
    public TextView showUpdateSwitchLabel;
    public TextView titleView;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish on its own; what
        // happens next is left to whatever receives BACK_PRESSED.
        sendEvent(ScreenEvent.BACK_PRESSED);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityLayoutUtils.setContentLayout(this, R.layout.sign_in);
        this.progressBar = (ProgressBar) findViewById(R.id.sign_in_progress);
        this.messageView = (TextView) findViewById(R.id.sign_in_message);
        this.titleView = (TextView) findViewById(R.id.sign_in_error_title);
        this.reconnectView = (TextView) findViewById(R.id.sign_in_reconnect);
        this.buttonsContainer = (LinearLayout) findViewById(R.id.sign_in_buttons_container);
        new StatusDialog(this).setCancelable(false);
        this.showUpdateSwitch = (SwitchCompat) findViewById(R.id.sign_in_switch);
        // The switch starts checked and its label starts with the On text; the listener is
        // attached after setChecked, so this initial state does not trigger it.
        this.showUpdateSwitch.setChecked(true);
        this.showUpdateSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        this.showUpdateSwitchLabel = (TextView) findViewById(R.id.sign_in_switch_label);
        this.showUpdateSwitchLabel.setText(R.string.SignInStatus_ShowUpdateAvailableSwitch_On);
        this.imageContainer = (ViewGroup) findViewById(R.id.sign_in_image_container);
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        View view;
        // Showing is skipped when the bar is already VISIBLE; hiding uses INVISIBLE, so the bar
        // keeps its space and the layout around it does not shift.
        if (visible) {
            view = this.progressBar;
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            view.setVisibility(View.VISIBLE);
            return;
        }
        view = this.progressBar;
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * The title and message are handled separately. Each one is set to GONE when its text is
     * null and shown otherwise.
     */
    @Override
    public final void setError(String title, String message) {
        this.titleView.setText(title);
        this.titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        this.messageView.setText(message);
        this.messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void setReconnectMessage(String message) {
        this.reconnectView.setText(message);
        // Null hides the line with GONE so it takes no space; any non-null text, even an empty
        // one, shows it.
        this.reconnectView.setVisibility(message != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setEnvironmentImage(SignInStatusView.ServerEnvironment environment) {
        // Null hides the whole container; otherwise the old children are removed first, so
        // repeated calls leave exactly one image.
        if (environment == null) {
            this.imageContainer.setVisibility(View.GONE);
            return;
        }
        this.imageContainer.removeAllViews();
        this.imageContainer.setVisibility(View.VISIBLE);
        // Inflated with attachToRoot false so its images can be adjusted before it is added at the
        // end.
        View inflate = getLayoutInflater().inflate(R.layout.sign_in_image_demo_prod_image, this.imageContainer, false);
        // The image of the environment that is not in use is shown disabled.
        switch (environment.ordinal()) {
            // Ordinal 0 disables the prod image and ordinal 1 the demo image; any other ordinal
            // leaves both enabled.
            case 0:
                inflate.findViewById(R.id.sign_in_image_demo_prod_image_prod).setEnabled(false);
                break;
            case 1:
                inflate.findViewById(R.id.sign_in_image_demo_prod_image_demo).setEnabled(false);
                break;
        }
        this.imageContainer.addView(inflate);
    }

    @Override
    public final void setUpdateSwitchVisible(boolean visible) {
        // The switch and its label share one visibility, so the label never shows without its
        // switch.
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.showUpdateSwitch.setVisibility(visibility);
        this.showUpdateSwitchLabel.setVisibility(visibility);
    }

    @Override
    public final void setButtons(List<SignInButtonType> list) {
        // Cleared first, so each call replaces the whole row; a null or empty list leaves no
        // buttons at all.
        this.buttonsContainer.removeAllViews();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                int labelRes;
                final SignInButtonType buttonType = list.get(i);
                // Ordinals 1 and 2 share the Login label; for example, a list with ordinals [3, 8]
                // yields a TryAgain button followed by an Ok button.
                switch (buttonType.ordinal()) {
                    case 0:
                        labelRes = R.string.General_Button_ChangeAccount;
                        break;
                    case 1:
                    case 2:
                        labelRes = R.string.SignInStatus_Button_Login;
                        break;
                    case 3:
                        labelRes = R.string.SignInStatus_Button_TryAgain;
                        break;
                    case 4:
                        labelRes = R.string.SignInStatus_Button_Update;
                        break;
                    case 5:
                        labelRes = R.string.SignInStatus_Button_Register;
                        break;
                    case 6:
                        labelRes = R.string.SignInStatus_Button_TryNow;
                        break;
                    case 7:
                        labelRes = R.string.General_Button_Skip;
                        break;
                    case 8:
                        labelRes = R.string.General_Button_Ok;
                        break;
                    case 9:
                        labelRes = R.string.SignInStatus_Button_Download;
                        break;
                    default:
                        labelRes = 0;
                        break;
                }
                Button button = new Button(new ContextThemeWrapper(this, R.style.style_flat_button), null, R.style.style_flat_button);
                // Width 0 with weight 1.0 makes the buttons split the container width equally;
                // with three buttons each gets a third, less its own margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                // getDimension returns pixels as a float, which is truncated here and used for all
                // four margins.
                int dimension = (int) getResources().getDimension(R.dimen.margin_view);
                layoutParams.setMargins(dimension, dimension, dimension, dimension);
                button.setLayoutParams(layoutParams);
                button.setText(labelRes);
                button.setGravity(Gravity.CENTER);
                // Each listener is built with the buttonType of its own loop pass, so every button
                // carries its own type.
                button.setOnClickListener(new ClickListenerAdapter(new ItemRunnable(this, buttonType, 10)));
                this.buttonsContainer.addView(button);
            }
        }
    }
}
