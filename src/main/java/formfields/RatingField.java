package formfields;

import android.app.Activity;
import android.widget.RatingBar;

import com.lanviren.taxi.driver.vdleurope.R;

import j$.util.function.Consumer;

import ui.RatingView;

public final class RatingField<TView extends RatingBar> extends ViewField<TView> implements RatingView {

    public RatingField(Activity activity)
    {
        super(activity, R.id.driver_payment_status_rating_bar);
    }

    @Override
    public final void setOnValueChanged(Consumer consumer) {
        ((RatingBar)view).setOnRatingBarChangeListener(new RatingChangeListener(consumer));
    }

    /**
     * A null value shows a rating of 0.
     */
    @Override
    public final void setValue(Object objValue) {
        Float value = (Float)objValue;
        ((RatingBar)view).setRating(value != null ? ((Number) value).floatValue() : 0.0F);
    }
}
