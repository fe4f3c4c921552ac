/*
 * Forwards a RatingBar's rating to a consumer as a boxed Float, but only when the user moved the
 * bar; ratings set from code and a null consumer are ignored.
 */
package formfields;

import android.widget.RatingBar;

import java.util.function.Consumer;

/** Hands the ratings the user sets on to the consumer. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Consumer consumer;

    public RatingChangeListener(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser && consumer != null) {
            consumer.accept(rating);
        }
    }
}
