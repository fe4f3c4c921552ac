/*
 * Checks the look of the design module's custom views in a bare AppCompatActivity by reading back
 * backgrounds, tracks, tints, text colours and drawing calls. Each check compares them with shades
 * of the theme palette that ThemeColors reads from the activity. Each view is built from a
 * Robolectric attribute set, usually holding one attribute, and most are added to a FrameLayout
 * that is the activity's content, so they sit in a window.
 */
package views;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.color.MaterialColors;
import com.lanviren.taxi.design.customviews.ButtonClassicAccentShadow;
import com.lanviren.taxi.design.customviews.ButtonText;
import com.lanviren.taxi.design.customviews.ButtonTextSmall;
import com.lanviren.taxi.design.customviews.CheckBox;
import com.lanviren.taxi.design.customviews.ImageView;
import com.lanviren.taxi.design.customviews.InfinityProgress;
import com.lanviren.taxi.design.customviews.TextView;
import com.lanviren.taxi.design.customviews.Toggle;
import com.lanviren.taxi.driver.vdleurope.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import radio.MaterialRadioButton;
import theme.ThemeColors;

@RunWith(RobolectricTestRunner.class)
public class DesignViewsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity, palette and
     * root. The instance initializer below makes root the content view.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ThemeColors colors = ThemeColors.from(activity);
    private final FrameLayout root = new FrameLayout(activity);

    { activity.setContentView(root); }

    /**
     * Builds an attribute set with one attribute. Several tests pass an empty android:text only so
     * the view gets a non-null set.
     */
    private static AttributeSet attrs(int attr, String value) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }

    private <V extends View> V add(V view) {
        root.addView(view);
        return view;
    }

    /**
     * Reads the fill colour of the entry the state list shows for the view's current drawable
     * state. The cast fails if that entry is not a GradientDrawable.
     */
    private static int color(StateListDrawable list) {
        return ((GradientDrawable) list.getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void checkBoxDrawsBorderUncheckedAndFilledBoxWithTickChecked() {
        // Unchecked, the background shows a single GradientDrawable. toggle() switches it to a
        // two-layer LayerDrawable whose bottom layer is filled with primary shade 2.
        CheckBox box = add(new CheckBox(activity, attrs(android.R.attr.text, "")));
        assertTrue(box.getBackground().getCurrent() instanceof GradientDrawable);
        box.toggle();
        assertTrue(box.isChecked());
        LayerDrawable checked = (LayerDrawable) box.getBackground().getCurrent();
        assertEquals(colors.primary.shade(2), ((GradientDrawable) checked.getDrawable(0)).getColor().getDefaultColor());
        assertEquals(2, checked.getNumberOfLayers());
        // The tick leaves the filled box showing around it.
        assertNotEquals(PixelFormat.OPAQUE, checked.getDrawable(1).getOpacity());
    }

    @Test
    public void toggleTrackFollowsCheckedPressedAndEnabledStates() {
        Toggle toggle = add(new Toggle(activity, attrs(android.R.attr.text, "")));
        StateListDrawable track = (StateListDrawable) toggle.getTrackDrawable();
        // Track colours as the test traces them: unchecked is neutral 4, checked is primary 2,
        // checked and pressed is primary 1, checked and disabled is primary 4, and unchecked and
        // disabled is neutral 5.
        assertEquals(colors.neutral.shade(4), color(track));
        toggle.toggle();
        assertTrue(toggle.isChecked());
        assertEquals(colors.primary.shade(2), color(track));
        toggle.setPressed(true);
        assertEquals(colors.primary.shade(1), color(track));
        // Pressed is cleared first, so only the disabled state differs from the plain checked
        // case.
        toggle.setPressed(false);
        toggle.setEnabled(false);
        assertEquals(colors.primary.shade(4), color(track));
        toggle.setChecked(false);
        assertEquals(colors.neutral.shade(5), color(track));
        // The thumb is one GradientDrawable, not a state list, filled with neutral shade 7.
        assertEquals(colors.neutral.shade(7), ((GradientDrawable) toggle.getThumbDrawable()).getColor().getDefaultColor());
    }

    @Test
    public void radioButtonTakesThemeColorsOnlyWithoutItsOwnTint() {
        MaterialRadioButton themed = add(new MaterialRadioButton(activity, attrs(R.attr.useMaterialThemeColors, "true")));
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(themed);
        int activated = MaterialColors.getColor(themed, R.attr.colorControlActivated);
        // With useMaterialThemeColors set, the enabled and checked state takes
        // colorControlActivated from the theme, and the enabled but unchecked state takes a
        // different colour.
        assertEquals(activated, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertNotEquals(activated, tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        // A buttonTint given in the attributes wins over the theme colours, even with the flag
        // set; turning the flag off later leaves no button tint.
        MaterialRadioButton tinted = add(new MaterialRadioButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").addAttribute(R.attr.buttonTint, "#FFFF0000").build()));
        assertEquals(0xFFFF0000, CompoundButtonCompat.getButtonTintList(tinted).getDefaultColor());
        themed.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(themed));
    }

    @Test
    public void textButtonsUseThePaletteButtonColourOverTheirStyle() {
        ButtonText text = add(new ButtonText(activity, attrs(android.R.attr.textColor, "#FF00FF00")));
        // The green textColor from the attributes is replaced by primary shade 2.
        assertEquals(colors.primary.shade(2), text.getCurrentTextColor());
        ButtonTextSmall small = add(new ButtonTextSmall(activity, attrs(android.R.attr.text, "Skip")));
        assertEquals(colors.primary.shade(2), small.getCurrentTextColor());
        // 16sp in pixels, within 0.1: a scaledDensity of 1.0 gives 16, and 2.0 gives 32.
        assertEquals(16 * activity.getResources().getDisplayMetrics().scaledDensity, small.getTextSize(), 0.1f);
        assertTrue(add(new ButtonClassicAccentShadow(activity, attrs(android.R.attr.text, "Go"))).getElevation() > 0);
    }

    @Test
    public void colourIndexPicksPaletteShadesAndExtremes() throws Throwable {
        // colorIndex cases as checked here: 2 gives neutral shade 2, -3 gives negative shade 3 and
        // 6 gives positiveExtreme. On an ImageView, -6 gives negativeExtreme as the image tint.
        assertEquals(colors.neutral.shade(2), new TextView(activity, attrs(R.attr.colorIndex, "2")).getCurrentTextColor());
        assertEquals(colors.negative.shade(3), new TextView(activity, attrs(R.attr.colorIndex, "-3")).getCurrentTextColor());
        assertEquals(colors.positiveExtreme, new TextView(activity, attrs(R.attr.colorIndex, "6")).getCurrentTextColor());
        ImageView image = new ImageView(activity, attrs(R.attr.colorIndex, "-6"));
        assertEquals(colors.negativeExtreme, ImageViewCompat.getImageTintList(image).getDefaultColor());
        // An ImageView without colorIndex gets no image tint, and setTint replaces a tint that
        // came from colorIndex.
        assertNull(ImageViewCompat.getImageTintList(new ImageView(activity, attrs(android.R.attr.src, "@null"))));
        image.setTint(0xFF123456);
        assertEquals(0xFF123456, ImageViewCompat.getImageTintList(image).getDefaultColor());
        try {
            new TextView(activity, attrs(R.attr.colorIndex, "9"));
            fail();
        } catch (Throwable expected) {
        }
    }

    @Test
    public void secondHintIsDrawnRightAlignedAndMovesLeftOfTheClearIcon() {
        com.lanviren.taxi.design.customviews.DoubleHintClearableEditText edit =
                add(new com.lanviren.taxi.design.customviews.DoubleHintClearableEditText(activity, attrs(android.R.attr.text, "")));
        edit.setSecondHintText("EUR");
        edit.layout(0, 0, 400, 60);
        List<Float> xs = new ArrayList<>();
        // This Canvas subclass draws nothing. It records the x of each drawText of the second hint
        // and checks that the hint is right-aligned and painted in neutral shade 3.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 60, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                if (text.equals("EUR")) {
                    xs.add(x);
                    assertEquals(android.graphics.Paint.Align.RIGHT, paint.getTextAlign());
                    assertEquals(colors.neutral.shade(3), paint.getColor());
                }
            }
        };
        edit.onDraw(canvas);
        // Focused with text, the edit text shows its clear icon, so the second draw should place
        // the hint further left.
        edit.requestFocus();
        edit.setText("12");
        edit.onDraw(canvas);
        float gap = activity.getResources().getDimension(R.dimen.size_XS) + edit.clearIcon.getIntrinsicWidth();
        // The first x is the right edge inside the padding; the second is shifted left by size_XS
        // plus the clear icon's width. For example, a padding of 20 and a gap of 40 give 380, then
        // 340.
        assertEquals(List.of(400f - edit.getPaddingRight(), 400f - edit.getPaddingRight() - gap), xs);
    }

    @Test
    public void infinityProgressRunsItsBandOnlyWhileVisible() {
        InfinityProgress progress = add(new InfinityProgress(activity, attrs(R.attr.progressBandColor, "#FF0000FF")));
        assertEquals(0xFF0000FF, progress.color);
        progress.layout(0, 0, 400, 8);
        // GONE, INVISIBLE and removal from the window each stop the animator. Becoming visible
        // again, or being attached again while visible, restarts it.
        progress.setVisibility(View.GONE);
        assertFalse(progress.progressAnimator.isStarted());
        progress.setVisibility(View.VISIBLE);
        assertTrue(progress.progressAnimator.isStarted());
        // At fraction 0.5 on a 400-wide view, the shader matrix's x translation (values[2],
        // MTRANS_X) is expected to be 200, half the width.
        progress.progressAnimator.setCurrentFraction(0.5f);
        float[] values = new float[9];
        progress.shaderMatrix.getValues(values);
        assertEquals(200f, values[2], 1f);
        progress.setVisibility(View.INVISIBLE);
        assertFalse(progress.progressAnimator.isStarted());
        progress.setVisibility(View.VISIBLE);
        root.removeView(progress);
        assertFalse(progress.progressAnimator.isStarted());
        root.addView(progress);
        assertTrue(progress.progressAnimator.isStarted());
    }
}
