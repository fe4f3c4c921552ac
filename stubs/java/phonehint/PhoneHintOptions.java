package phonehint;

/** Stand-in for Play services' sign-in client options (none are set). */
public final class PhoneHintOptions {
}
