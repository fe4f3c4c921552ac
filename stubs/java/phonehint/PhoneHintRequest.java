package phonehint;

/** Stand-in for Play services' GetPhoneNumberHintIntentRequest. */
public final class PhoneHintRequest {
    public final int theme;

    public PhoneHintRequest(int theme) {
        this.theme = theme;
    }
}
