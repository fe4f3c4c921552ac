/* TextViewCompat.setTextAppearance under the name the design views call. */
package widgetcompat;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public final class TextStyles {
    private TextStyles() {
    }

    public static void apply(TextView view, int styleRes) {
        TextViewCompat.setTextAppearance(view, styleRes);
    }
}
