/* The support contacts' social networks. */
package social;

public final class SocialSettings {
    private SocialSettings() {
    }

    public enum Network {
        FACEBOOK, TWITTER, INSTAGRAM, VK
    }
}
