package walletitems;

import android.content.Context;
import android.widget.LinearLayout;

/** One item of the wallet stack: a card-shaped cover with what lies under it. */
public class WalletItemView extends LinearLayout {
    public OnCoverButtonClickListener coverButtonListener;

    public WalletItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnCoverButtonClickListener(OnCoverButtonClickListener listener) {
        coverButtonListener = listener;
    }

    public interface OnCoverButtonClickListener {
    }
}
