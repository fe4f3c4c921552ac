// Click actions of toggles, by kind: 23 (map traffic) and 24 (payment details) ask the listener for the opposite value.
package actions;

import formfields.BaseIdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionFunction implements Function0<Unit> {
    public final BaseIdView<?> toggle;
    public final int kind;

    public ClickActionFunction(BaseIdView<?> toggle, int kind) {
        this.toggle = toggle;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 23:
            case 24:
                if (toggle.listener != null) toggle.listener.accept(!toggle.value);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
