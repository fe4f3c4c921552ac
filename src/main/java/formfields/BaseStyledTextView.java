package formfields;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import controls.FieldValueInterface;

/** A text wrapper whose text appearance follows a FieldStyle through the getTextStyle hook. */
public abstract class BaseStyledTextView<TView extends TextView> extends BaseTextView<TView> implements FieldValueInterface {
    public BaseStyledTextView(Activity activity, int id) {
        super(activity, id);
    }

    public BaseStyledTextView(View parent, int id) {
        super(parent, id);
    }

    public BaseStyledTextView(TView view) {
        super(view);
    }

    /** The text appearance for a style, or 0 to keep the current one. */
    public abstract int getTextStyle(FieldValueInterface.FieldStyle style);

    @Override
    public void applyStyle(FieldValueInterface.FieldStyle style) {
        int styleRes = getTextStyle(style);
        if (styleRes != 0) {
            TextViewCompat.setTextAppearance(view, styleRes);
        }
    }
}
