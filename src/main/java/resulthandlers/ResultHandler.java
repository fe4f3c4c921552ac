package resulthandlers;

import android.app.Activity;

import java.util.function.Consumer;

import events.ActivityResult;
import results.Result;

/** Starts a screen's result requests and keeps what onActivityResult needs to read the answer. */
public final class ResultHandler {
    public final Activity activity;
    public Consumer<Result<?>> resultListener;
    public int requestCode = -1;
    public int imageSize;

    public ResultHandler(Activity activity) {
        this.activity = activity;
    }

    public void startResultRequest(ActivityResult.Request request) {
        requestCode = request.requestCode;
        imageSize = request.imageSize;
        activity.startActivityForResult(request.intent, request.requestCode);
    }
}
