/*
 * Base for text views that show an amount and apply a FieldStyle by handing it to the subclass's
 * renderAmount, with a null style leaving the view unchanged. The view is found either in an
 * activity by a given id or in a parent view by the side menu credit amount id.
 */
package formfields;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class CreditAmountField<TView extends TextView> extends BaseTextView<TView> implements controls.FieldValueInterface {
    public abstract void renderAmount(controls.FieldValueInterface.FieldStyle style);

    public CreditAmountField(Activity activity, int viewId)
    {
        super(activity, viewId);
    }

    public CreditAmountField(View viewParent)
    {
        super(viewParent, R.id.sidemenu_credit_info_amount);
        Intrinsics.checkNotNullExpressionValue(viewParent.getContext(), "parent.context");
    }

    @Override
    public final void applyStyle(controls.FieldValueInterface.FieldStyle style) {
        if (style != null) {
            renderAmount(style);
        }
    }
}
