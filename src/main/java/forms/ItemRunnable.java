/*
 * A Kotlin no-argument callback that carries a target and an item. Only kind 10 does anything: it
 * treats target as the sign-in status screen and passes item to that screen's controller as the
 * clicked button type. Other kinds return Unit without effect.
 */
package forms;

import com.lanviren.taxi.driver.view.SignInStatusActivity;

import signin.SignInStatusView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import signin.SignInButtonType;

/** Click actions that carry a list item, by kind (10: a sign-in status button). */
public final class ItemRunnable implements Function0<Unit> {
    public final Object target;
    public final Object item;
    public final int kind;

    public ItemRunnable(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 10) {
            SignInStatusActivity activity = (SignInStatusActivity) target;
            ((SignInStatusView.Callback) activity.getCallback()).onButtonClicked((SignInButtonType) item);
        }
        return Unit.INSTANCE;
    }
}
