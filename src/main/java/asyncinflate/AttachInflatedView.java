/* Inflate-finished callback of TextField (kind 7): adds the inflated layout to the field and hands it to the field's action. */
package asyncinflate;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import kotlin.jvm.functions.Function1;

public final class AttachInflatedView implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final Object target;
    public final Object action;
    public final int kind;

    public AttachInflatedView(Object target, Object action, int kind) {
        this.target = target;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onInflateFinished(View view, int resId, ViewGroup parent) {
        ((ViewGroup) target).addView(view);
        ((Function1) action).invoke(view);
    }
}
