/* The request/queue shape TextField fills in; a request put on the queue is handed to AndroidX's AsyncLayoutInflater. */
package asyncinflate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

public final class AsyncInflater {
    public final AsyncLayoutInflater layoutInflater;
    public final InflateThread inflateThread = new InflateThread();

    public AsyncInflater(Context context) {
        layoutInflater = new AsyncLayoutInflater(context);
    }

    public static final class InflateRequest {
        public AsyncInflater inflater;
        public int resId;
        public ViewGroup parent;
        public AsyncLayoutInflater.OnInflateFinishedListener callback;
    }

    public static final class InflateThread {
        public final RequestPool requestPool = new RequestPool();
        public final RequestQueue queue = new RequestQueue();
    }

    /** AsyncLayoutInflater pools its own requests, so this pool is always empty. */
    public static final class RequestPool {
        public InflateRequest obtain() {
            return null;
        }
    }

    public static final class RequestQueue {
        public void put(InflateRequest request) throws InterruptedException {
            request.inflater.layoutInflater.inflate(request.resId, request.parent, request.callback);
        }
    }
}
