/* Sets a kotlin Function0 as a view's click action. */
package views;

import android.view.View;

import clicks.ClickListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class ViewClicks {
    private ViewClicks() {
    }

    public static void setOnClick(View view, Function0<?> action) {
        view.setOnClickListener(new ClickListenerAdapter(action));
    }
}
