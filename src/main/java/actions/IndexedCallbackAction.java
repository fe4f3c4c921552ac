package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wallet.WalletView;

/** Tells the wallet's callback that the card at index was selected (kind 3) or deselected (kind 4). */
public final class IndexedCallbackAction implements Function1<WalletView.Callback<?>, Unit> {
    private final int index;
    private final int kind;

    public IndexedCallbackAction(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Unit invoke(WalletView.Callback<?> callback) {
        if (kind == 3) {
            callback.onItemSelected(index);
        } else {
            callback.onItemDeselected(index);
        }
        return Unit.INSTANCE;
    }
}
