// Spacing between chat bubbles.
package chatlist;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatListDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ChatListDecoration(Resources resources, int dimenRes) {
        // Half the dimension goes above and half below each bubble, so two neighbours sit a full
        // dimension apart. For example, 16 px gives 8 and 8, and an odd 15 px gives 7 each.
        spacing = resources.getDimensionPixelSize(dimenRes) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, spacing, 0, spacing);
    }
}
