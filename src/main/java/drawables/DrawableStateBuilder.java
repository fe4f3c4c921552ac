/* Collects drawables with the view states they stand for; a subclass builds the drawable that switches between them. */
package drawables;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

public abstract class DrawableStateBuilder {
    private static final int[] STATES = {android.R.attr.state_enabled, android.R.attr.state_pressed, android.R.attr.state_focused,
            android.R.attr.state_selected, android.R.attr.state_checked, android.R.attr.state_activated, android.R.attr.state_window_focused};
    protected final List<int[]> stateSets = new ArrayList<>();
    protected final List<Drawable> drawables = new ArrayList<>();

    /** Each flag: true requires the state, false requires its absence, null ignores it. */
    public final void addState(Drawable drawable, Boolean enabled, Boolean pressed, Boolean focused, Boolean selected,
                               Boolean checked, Boolean activated, Boolean windowFocused) {
        Boolean[] flags = {enabled, pressed, focused, selected, checked, activated, windowFocused};
        List<Integer> set = new ArrayList<>();
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] != null) {
                set.add(flags[i] ? STATES[i] : -STATES[i]);
            }
        }
        int[] states = new int[set.size()];
        for (int i = 0; i < states.length; i++) {
            states[i] = set.get(i);
        }
        stateSets.add(states);
        drawables.add(drawable);
    }

    /** addState with Kotlin default arguments: bit i of mask (1 = enabled .. 7 = windowFocused) leaves that flag null. */
    public static void addStateWithDefaults(DrawableStateBuilder builder, GradientDrawable drawable, Boolean enabled, Boolean pressed,
                                            Boolean focused, Boolean selected, Boolean checked, Boolean activated,
                                            Boolean windowFocused, int mask, Object marker) {
        builder.addState(drawable, (mask & 2) != 0 ? null : enabled, (mask & 4) != 0 ? null : pressed,
                (mask & 8) != 0 ? null : focused, (mask & 16) != 0 ? null : selected, (mask & 32) != 0 ? null : checked,
                (mask & 64) != 0 ? null : activated, (mask & 128) != 0 ? null : windowFocused);
    }

    public abstract Drawable build();
}
