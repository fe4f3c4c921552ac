/*
 * Contract between the sign-in status logic and its screen: the logic pushes progress, error,
 * reconnect, environment and update-switch state and a list of buttons to show, and the screen
 * reports which button type was clicked through Callback.
 */
package signin;

import java.util.List;

import signin.SignInButtonType;

/** View contract of the sign-in status screen. */
public interface SignInStatusView {
    void setProgressVisible(boolean visible);

    void setError(String title, String message);

    void setReconnectMessage(String message);

    void setEnvironmentImage(ServerEnvironment environment);

    void setUpdateSwitchVisible(boolean visible);

    void setButtons(List<SignInButtonType> buttons);

    interface Callback {
        void onButtonClicked(SignInButtonType type);
    }

    enum ServerEnvironment {
        DEMO, PRODUCTION
    }
}
