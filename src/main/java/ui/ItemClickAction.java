/* Click on a contact item of the support screen (kind 2): reports the item's index to the controller. */
package ui;

import base.BaseActivity;

import getintouch.GetInTouchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemClickAction implements Function0<Unit> {
    private final BaseActivity<?, ?, ? extends GetInTouchView.Listener> activity;
    private final int index;
    private final int kind;

    public ItemClickAction(BaseActivity<?, ?, ? extends GetInTouchView.Listener> activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        GetInTouchView.Listener listener = activity.getCallback();
        if (listener != null) {
            listener.onItemClicked(index);
        }
        return Unit.INSTANCE;
    }
}
