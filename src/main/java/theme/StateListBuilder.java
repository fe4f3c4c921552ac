/* Builds a StateListDrawable from the states added, first match wins. */
package theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import drawables.DrawableStateBuilder;

/**
 * Turns the states and drawables added to its base builder into one drawable.
 */
public final class StateListBuilder extends DrawableStateBuilder {
    public final int kind;

    public StateListBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Drawable build() {
        StateListDrawable drawable = new StateListDrawable();
        // Adds the pairs in the order they were added, pairing stateSets.get(i) with
        // drawables.get(i), so stateSets must hold at least as many entries as drawables.
        for (int i = 0; i < drawables.size(); i++) {
            drawable.addState(stateSets.get(i), drawables.get(i));
        }
        return drawable;
    }
}
