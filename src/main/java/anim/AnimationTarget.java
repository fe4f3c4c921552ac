// What to do on a view when its animation ends, by kind.
package anim;

import android.view.View;

public final class AnimationTarget implements Runnable {
    public final View view;
    public final int kind;

    public AnimationTarget(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // the grown-in label stays shown
                view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
