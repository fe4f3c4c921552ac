package androidx.appcompat.widget;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the Play services remote calls (kind 10: start SMS user consent, 11: phone number hint). */
public final class m_2 {
    public final Object client;
    public final Object request;
    public final int kind;

    public m_2(Object client, Object request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    public void run(TaskCompletionSource<Object> result) {
        switch (kind) {
            case 10:
                // Listening starts; a message arrives later as the SMS_RETRIEVED broadcast.
                result.setResult(null);
                break;
            case 11:
                // No phone number hint is on this device, so the driver types the number.
                result.setException(new ApiException(new Status(CommonStatusCodes.ERROR, "No phone number hint")));
                break;
            default:
                result.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
    }
}
