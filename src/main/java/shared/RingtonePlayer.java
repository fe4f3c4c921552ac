/* The ringtone being played for an order alert (its sound and the loaded ringtones), if any. */
package shared;

import android.media.Ringtone;

import java.util.HashMap;
import java.util.Map;

import sounds.SoundConfig;

public final class RingtonePlayer {
    public static RingtonePlayer instance;
    public SoundConfig.Sound currentSound;
    public final Map<SoundConfig.Sound, Ringtone> ringtones = new HashMap<>();
}
