package ui;

import com.lanviren.taxi.newdriver.view.DriverWalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wallet.WalletView;

import walletitems.CreditCardItemView;

/** Wallet item calls to the callback: bind the new card at index (kind 3) or the card at index was tapped (kind 4). */
public final class WalletItemAction implements Function1<WalletView.Callback<?>, Unit> {
    private final int index;
    private final CreditCardItemView item;
    private final int kind;

    public WalletItemAction(int index, CreditCardItemView item, int kind) {
        this.index = index;
        this.item = item;
        this.kind = kind;
    }

    public WalletItemAction(DriverWalletActivity<?, ?, ?> activity, int index, int kind) {
        this(index, null, kind);
    }

    @Override
    public Unit invoke(WalletView.Callback<?> callback) {
        if (kind == 3) {
            callback.bindItem(index, item);
        } else {
            callback.onItemClicked(index);
        }
        return Unit.INSTANCE;
    }
}
