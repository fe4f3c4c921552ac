/* Loads the driver's orders into the local state again (kind 7: a push named an order the state could not check). */
package state;

import android.content.Context;

import io.reactivex.rxjava3.functions.Action;

import store.AppStore;

public final class OrderAction implements Action {
    public final Context context;
    public final String orderId;
    public final int kind;

    public OrderAction(Context context, String orderId, int kind) {
        this.context = context;
        this.orderId = orderId;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppStore store = AppStore.getInstance(context);
        store.state = store.restoreState(store.readState());
    }
}
