// Stand-in for an obfuscated Play-services helper: a Status as an ApiException (resolvable when it has a resolution).
package w;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public final class d_2 {
    private d_2() {
    }

    public static Exception g(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
