package formfields;

import android.app.Activity;
import android.widget.ImageView;

/** An icon (= BaseImageView of an ImageView). */
public class BaseIconView extends BaseImageView<ImageView> {
    public BaseIconView(Activity activity, int id) {
        super(activity, id);
    }
}
