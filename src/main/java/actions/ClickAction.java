package actions;

import base.BaseActivity;

import controllers.IdentityCodeController;

import java.util.function.Consumer;

/** Actions that take a text, by kind (28: a code read from the SMS goes to the code screen's controller). */
public final class ClickAction implements Consumer<String> {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(String text) {
        if (kind == 28) {
            ((IdentityCodeController) ((BaseActivity<?, ?, ?>) target).getCallback()).onCodeReceived(text);
        }
    }
}
