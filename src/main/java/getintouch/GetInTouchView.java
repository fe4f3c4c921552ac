/* Contract of the support screen (DriverGetInTouchActivity) and of its controller (Listener). */
package getintouch;

import java.util.List;

import social.SocialSettings;

/**
 * Implemented by the support screen. The controller calls these methods to show the title, the
 * items, messages and social links, and to start a phone call, a link or an e-mail.
 */
public interface GetInTouchView {
    void callPhone(String phone);

    void openUrl(String url);

    void sendEmail(String address, String subject, String message);

    void setNavigationButton(boolean visible, boolean isCross);

    void setTitle(String titleText);

    void showItems(List<String> items);

    void showMessage(String message);

    void showSocialLinks(List<? extends SocialSettings.Network> socialLinksList);

    void setPoweredByVisible(boolean isVisible);

    /**
     * Implemented by the controller. The screen reports user clicks here, and onItemClicked takes
     * the index of the clicked row.
     */
    interface Listener {
        void onNavigationClicked();

        void onScreenActionClicked();

        void onItemClicked(int index);

        void onSocialClicked(SocialSettings.Network network);

        void onPoweredByClicked();
    }
}
