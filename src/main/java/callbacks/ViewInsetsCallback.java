// Keeps a bottom control above the system bars: takes the window's bottom inset, by kind.
package callbacks;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.IntConsumer;

public class ViewInsetsCallback implements IntConsumer {
    public final View view;
    public final int kind;

    public ViewInsetsCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(int bottomInset) {
        switch (kind) {
            case 0:
            case 1: {
                // the slider gets the inset as its bottom margin
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams) lp).bottomMargin != bottomInset) {
                    ((ViewGroup.MarginLayoutParams) lp).bottomMargin = bottomInset;
                    view.setLayoutParams(lp);
                }
                break;
            }
            default:
                break;
        }
    }
}
