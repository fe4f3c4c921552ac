/*
 * Tests the form-field wrappers that bind to a view by id inside an activity. It covers
 * visibility, enabling and click handling, text appearance chosen by style, the credit amount
 * renderer, a toggle's refresh and click, a rating field, and a text input's pattern filter. The
 * add helper gives each view an id and puts it in the content view so the wrapper's lookup finds
 * it. Several tests subclass a wrapper to record calls to its hook method.
 */
package blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import controls.FieldValueInterface.FieldStyle;
import formfields.BaseButtonView;
import formfields.BaseIdView;
import formfields.BaseStyledTextView;
import formfields.BaseTextView;
import formfields.CreditAmountField;
import formfields.RatingField;
import formfields.TextFieldInput;

import android.text.SpannedString;

import com.lanviren.taxi.design.customviews.TextField;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity and views
     * do not carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Each test calls this before building the wrapper that looks up the same id.
     */
    private <V extends View> V add(V view, int id) {
        view.setId(id);
        FrameLayout root = activity.findViewById(android.R.id.content);
        root.addView(view);
        return view;
    }

    @Test
    public void wrapperHidesWithGoneDisablesAndRunsItsClickAction() {
        TextView text = add(new TextView(activity), 101);
        BaseTextView<TextView> field = new BaseTextView<>(activity, 101);
        // Hiding uses GONE rather than INVISIBLE, so the view also gives up its space in the
        // layout.
        field.setVisible(false);
        assertEquals(View.GONE, text.getVisibility());
        field.setVisible(true);
        assertEquals(View.VISIBLE, text.getVisibility());
        field.setEnabled(false);
        assertFalse(text.isEnabled());

        View plain = add(new View(activity), 102);
        BaseButtonView<View> button = new BaseButtonView<>(activity, 102);
        int[] clicks = {0};
        button.setOnClickAction(() -> clicks[0]++);
        // A plain View has no text, so setValue changes nothing, and the click still runs the
        // action once.
        button.setValue("ignored by a view without text");
        plain.performClick();
        assertEquals(1, clicks[0]);
        // A null action removes the handler: the next click counts nothing and does not throw.
        button.setOnClickAction(null);
        plain.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void styleHookSetsTheTextAppearanceAndZeroKeepsIt() {
        TextView text = add(new TextView(activity), 103);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 5f);
        // The hook returns a text appearance resource, and 0 means keep the current appearance.
        BaseStyledTextView<TextView> field = new BaseStyledTextView<TextView>(activity, 103) {
            @Override
            public int getTextStyle(FieldStyle style) {
                return style == FieldStyle.ERROR ? android.R.style.TextAppearance_Large : 0;
            }
        };
        field.applyStyle(FieldStyle.Default);
        // The default style makes the hook return 0, so the 5 px size set above is kept.
        assertEquals(5f, text.getTextSize(), 0f);
        field.applyStyle(FieldStyle.Error);
        // The error style applies the large text appearance, which is bigger than 5 px.
        assertTrue(text.getTextSize() > 5f);
    }

    @Test
    public void creditAmountFieldRendersOnlyAGivenStyle() {
        FrameLayout parent = add(new FrameLayout(activity), 104);
        TextView amount = new TextView(activity);
        // CreditAmountField looks for its amount view by this id inside the parent it is given.
        amount.setId(R.id.sidemenu_credit_info_amount);
        parent.addView(amount);
        List<FieldStyle> rendered = new ArrayList<>();
        CreditAmountField<TextView> field = new CreditAmountField<TextView>(parent) {
            @Override
            public void renderAmount(FieldStyle style) {
                rendered.add(style);
            }
        };
        field.setValue("12.50");
        // The value is written to the amount text whatever the style. A null style is not
        // rendered, and only the error style reaches renderAmount.
        field.applyStyle(null);
        field.applyStyle(FieldStyle.ERROR);
        assertEquals("12.50", amount.getText().toString());
        assertEquals(List.of(FieldStyle.Error), rendered);
    }

    @Test
    public void toggleRefreshesOnlyOnChangeAndAClickAsksForTheOppositeValue() {
        ImageView view = add(new ImageView(activity), 105);
        int[] refreshes = {0};
        BaseIdView<View> toggle = new BaseIdView<View>(activity, 105) {
            @Override
            public void refresh() {
                refreshes[0]++;
            }
        };
        // Setting the starting value false causes no refresh. The first true does, and a repeated
        // true does not, so refresh runs only on a change.
        toggle.setValue(false);
        assertEquals(0, refreshes[0]);
        toggle.setValue(true);
        toggle.setValue(true);
        assertEquals(1, refreshes[0]);
        List<Boolean> asked = new ArrayList<>();
        toggle.setOnToggleListener(asked::add);
        // A click passes the listener the opposite of the current value (true gives false) but
        // leaves value itself as it was.
        view.performClick();
        assertEquals(List.of(false), asked);
        assertTrue(toggle.value);
    }

    @Test
    public void ratingFieldShowsNullAsZeroAndReportsOnlyTheUsersRatings() {
        RatingBar bar = add(new RatingBar(activity), R.id.driver_payment_status_rating_bar);
        RatingField<Float> field = new RatingField<>(activity);
        List<Object> reported = new ArrayList<>();
        field.setOnChangeListener(reported::add);
        // The bar was added under the id RatingField looks up. Values set in code are not
        // reported, and null is shown as a rating of 0.
        field.setValue(4f);
        assertEquals(4f, bar.getRating(), 0f);
        field.setValue(null);
        assertEquals(0f, bar.getRating(), 0f);
        assertTrue(reported.isEmpty());
        // Calling the bar's listener directly with fromUser true stands in for a user's rating,
        // which is reported.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 3f, true);
        assertEquals(List.of(3f), reported);
    }

    @Test
    public void patternFilterKeepsTheOldTextForAnEditThatBreaksThePattern() {
        // The anonymous subclass passes values through unchanged, so only the filter is under
        // test.
        TextFieldInput<String> field = new TextFieldInput<String>(new TextField(activity, Robolectric.buildAttributeSet().build())) {
            @Override
            public String formatValue(String value) {
                return value;
            }

            @Override
            public String parseValue(String value) {
                return value;
            }
        };
        SpannedString typed = new SpannedString("123");
        // The arguments follow InputFilter.filter: source, start, end, dest, dstart, dend. Without
        // a pattern the result is null, which accepts the edit as typed.
        assertNull(TextFieldInput.filterInput(field, "a", 0, 1, typed, 3, 3));
        field.setPattern("\\d{0,4}");
        // Appending "4" to "123" gives "1234", which matches \d{0,4}, so the edit is accepted.
        assertNull(TextFieldInput.filterInput(field, "4", 0, 1, typed, 3, 3));
        // Appending "a" gives "123a", which does not match. The empty result cancels the insertion
        // and keeps "123".
        assertEquals("", TextFieldInput.filterInput(field, "a", 0, 1, typed, 3, 3).toString());
        // Replacing "23" (positions 1 to 3) with "x" gives "1x", which does not match. Returning
        // the replaced text "23" keeps the old text.
        assertEquals("23", TextFieldInput.filterInput(field, "x", 0, 1, typed, 1, 3).toString());
        // Replacing the same range with "99" gives "199", which matches and is accepted.
        assertNull(TextFieldInput.filterInput(field, "99", 0, 2, typed, 1, 3));
    }
}
