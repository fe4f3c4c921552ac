/*
 * Binds a RatingBar found by its id to a value interface, passing rating changes to the consumer
 * through RatingChangeListener and showing set values as the bar's rating.
 */
package formfields;

import android.app.Activity;
import android.widget.RatingBar;

import com.lanviren.taxi.driver.vdleurope.R;

import java.util.function.Consumer;

import controls.ValueInterface;

public final class RatingField<T> extends ViewField<RatingBar> implements ValueInterface<T> {

    public RatingField(Activity activity)
    {
        super(activity, R.id.driver_payment_status_rating_bar);
    }

    @Override
    public final void setOnChangeListener(Consumer<T> consumer) {
        ((RatingBar)view).setOnRatingBarChangeListener(new RatingChangeListener(consumer));
    }

    @Override
    public final void setValue(T objValue) {
        // T must be Float in practice or this cast throws; null shows as a rating of zero.
        Float value = (Float)objValue;
        ((RatingBar)view).setRating(value != null ? ((Number) value).floatValue() : 0.0F);
    }
}
