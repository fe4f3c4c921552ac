/* Makes the under-swipe background of an UnderSwipeCallback from its drawable, on first use. */
package swipe;

import kotlin.jvm.functions.Function0;

public final class BackgroundFactory implements Function0<SwipeBackground> {
    public final UnderSwipeCallback callback;

    public BackgroundFactory(UnderSwipeCallback callback) {
        this.callback = callback;
    }

    @Override
    public SwipeBackground invoke() {
        return new SwipeBackground(callback.underSwipeDrawable);
    }
}
