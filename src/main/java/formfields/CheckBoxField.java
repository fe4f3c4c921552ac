/*
 * Wraps the checkbox found by its id and forwards user toggles to one value listener through
 * CheckedChangeListener kind 0. setValue clears the notifying flag around setChecked, so checks
 * made from code reach no listener and only user changes are reported.
 */
package formfields;

import android.app.Activity;
import android.widget.CompoundButton;

import com.lanviren.taxi.driver.vdleurope.R;

import java.util.function.Consumer;

import controls.CheckBoxInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxField extends ViewField<CompoundButton> implements CheckBoxInterface {

    public CheckBoxField(Activity activity)
    {
        super(activity, R.id.auth_checkbox);
        view.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
    }

    public boolean notifying = true;

    public Consumer<Boolean> valueListener;

    @Override
    public final void setOnValueChanged(Consumer<Boolean> consumer) {
        // Replaces any earlier listener; a null consumer stops forwarding, because kind 0 checks
        // for null before calling it.
        valueListener = consumer;
    }

    @Override
    public final void setValue(Object objValue) {
        Boolean value = (Boolean) objValue;
        notifying = false;
        CompoundButton compoundButton = (CompoundButton) view;
        Intrinsics.checkNotNull(value);
        compoundButton.setChecked(value);
        notifying = true;
    }
}
