/* The app's alert sounds. */
package sounds;

public final class SoundConfig {
    public enum Sound { PRE_BOOKING, ASAP_BOOKING, DEFAULT }
}
