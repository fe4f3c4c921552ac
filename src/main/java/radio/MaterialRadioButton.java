/*
 * A radio button whose button tint comes either from an explicit style attribute or, when
 * requested, from Material theme colours. The constructor wraps the context in a theme overlay and
 * reads the attributes. onAttachedToWindow applies the theme-colour tint only while no tint is
 * set, and setUseMaterialThemeColors switches it on or off. The theme-based ColorStateList is
 * built once and then cached per instance.
 */
package radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.lanviren.taxi.driver.vdleurope.R;

public final class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * ColorStateList picks the first row that matches the view state, and each row pairs by index
   * with the colour array built in getMaterialThemeColorsTintList, so reordering either one breaks
   * the pairing.
   */
  public static final int[][] STATE_COLORS =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList tintList;

  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(
            context,
            attrs,
            R.attr.radioButtonStyle,
            com.lanviren.taxi.driver.vdleurope.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);
    // getContext() returns the overlay-wrapped context passed to super, so attributes resolve
    // against the overlay theme.
    Context context2 = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context2,
            attrs,
            styleable.Styleables.RADIO_BUTTON,
            R.attr.radioButtonStyle,
            com.lanviren.taxi.driver.vdleurope.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // Index 0 holds an explicit button tint. When present it wins, because onAttachedToWindow
    // applies theme colours only while the tint is still null.
    if (a.hasValue(0)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, a, 0));
    }
    useMaterialThemeColors = a.getBoolean(1, false);
    // The TypedArray must be recycled once reading is done; nothing reads it after this line.
    a.recycle();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Runs on every attach. A tint that is already set is left alone, and only a null tint is
    // replaced.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the tint to null; it does not restore a tint read from the attributes.
    CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use and then cached, so a theme change after that does not alter the colours.
    if (tintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface =
          MaterialColors.getColor(this, com.lanviren.taxi.driver.vdleurope.R.attr.colorOnSurface);
      int colorSurface =
          MaterialColors.getColor(this, com.lanviren.taxi.driver.vdleurope.R.attr.colorSurface);

      // Each colour is layered over colorSurface. Enabled and checked uses colorControlActivated
      // at full strength, enabled and unchecked uses colorOnSurface at 0.54, and both disabled
      // rows use colorOnSurface at 0.38, so a disabled button looks the same checked or not.
      int[] checkboxColorsModel4 =
          new int[] {
            MaterialColors.layer(colorSurface, colorControlActivated, 1f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.54f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.38f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.38f)
          };

      tintList = new ColorStateList(STATE_COLORS, checkboxColorsModel4);
    }
    return tintList;
  }
}
