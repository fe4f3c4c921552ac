// Stand-in for an obfuscated Play-services status-to-exception mapper interface.
package g5;

import com.google.android.gms.common.api.Status;

public interface n_2 {
    Exception c(Status status);
}
