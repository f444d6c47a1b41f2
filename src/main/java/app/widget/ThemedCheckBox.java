/*
 * Tints a checkbox with Material theme colors when useMaterialThemeColors is on.
 * setUseMaterialThemeColors stores the flag and then applies or clears the tint list.
 * onAttachedToWindow reapplies the tint if the flag is on but no tint is present. The tint list is
 * built from theme attributes on first use and cached in materialTintList.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.widget.CompoundButtonCompat;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;
import com.yalantis.ucrop.R;

/**
 * A checkbox that can use the app's Material theme colors as its button tint colors.
 */
public final class ThemedCheckBox extends AppCompatCheckBox {

  /**
   * Rows pair with defaultColors by index, and a negative attribute means that state must be
   * absent. For example, an enabled, unchecked box matches row 1 and gets on-surface at 54% over
   * surface.
   */
  public static final int[][] enabledCheckedStates =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public boolean useMaterialThemeColors;
  public ColorStateList materialTintList;

  public ThemedCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The tint is skipped when some tint list is already set, so an explicitly assigned tint is
    // kept.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * If set to true, the app's Material theme colors are applied as the checkbox tint colors;
   * otherwise the tint is cleared.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    CompoundButtonCompat.setButtonTintList(
        this,
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is cached after the first build, so the theme attributes are read at most once per
    // view.
    if (materialTintList != null) {
      return materialTintList;
    }

    int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
    int colorOnSurface = MaterialColors.getColor(this, com.dalladex.myprofilepic.R.attr.colorOnSurface);
    int colorSurface = MaterialColors.getColor(this, com.dalladex.myprofilepic.R.attr.colorSurface);

    int[] defaultColors = new int[4];
    // MaterialColors.layer draws the second color at the given alpha over surface: checked uses
    // the full activated color, unchecked uses 54% on-surface, and both disabled states use 38%.
    defaultColors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
    defaultColors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
    defaultColors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
    defaultColors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

    materialTintList = new ColorStateList(enabledCheckedStates, defaultColors);
    return materialTintList;
  }
}
