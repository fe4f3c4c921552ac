package payment;

import mvp.Screen;

/** The 3-D Secure screen: loads the check's page and shows progress while it loads. */
public interface Card3DSecureView {
    void loadPage(String url);

    void showProgress(boolean show);

    interface Callback extends Screen.Callback<Card3DSecureView> {
    }
}
