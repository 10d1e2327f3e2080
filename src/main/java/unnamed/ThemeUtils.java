/*
 * Reads colors, drawables, sizes, strings, gravity and flags from a context's theme attributes,
 * each through a one-entry TypedArray that is recycled in a finally block, and derives colors and
 * color lists from them. getHintTextColor and createTextColorStateList combine these reads with
 * withAlpha and the brightness test to build text colors.
 */
package unnamed;

import android.content.Context;
import com.afollestad.materialdialogs.GravityEnum;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.util.TypedValue;
import android.view.View;

public final class ThemeUtils {

  public static int getHintTextColor(Context context) {
    final int textColor =
        ThemeUtils.getThemeColor(context, android.R.attr.textColorPrimary, 0);
    // For black text isColorLight gives true (1 - 0 = 1), so the hint is black with alpha
    // round(255 * 0.3) = 77; white text gives white at the same alpha.
    final boolean themeDark = ThemeUtils.isColorLight(textColor);
    return ThemeUtils.withAlpha(themeDark ? 0xFF000000 : 0xFFFFFFFF, 0.3f);
  }

  public static int withAlpha(int color, @FloatRange(from = 0f, to = 1.0f) float alpha) {
    // Scales only the existing alpha: alpha 128 with factor 0.5 gives 64, while the RGB channels
    // stay the same.
    return Color.argb(
        Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color),
        Color.blue(color)
    );
  }

  public static int getThemeColor(Context context, int color, int fallback) {
    // A one-attribute array read at index 0; fallback is used when the theme does not set a color.
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{color});
    try {
      return a.getColor(0, fallback);
    } finally {
      a.recycle();
    }
  }

  public static ColorStateList getThemeColorStateList(Context context, int colorStateList,
                                                      ColorStateList fallback) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{colorStateList});
    try {
      TypedValue value = a.peekValue(0);
      if (value == null) {
        return fallback;
      } else {
        // Any color literal type counts as a plain color and becomes a two-state list with a faded
        // disabled color.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
          // If the value is a plain color, assume it is the default text color
          return ThemeUtils.createTextColorStateList(context, value.data);
        } else {
          // Attempt to resolve the value as a ColorStateList
          ColorStateList stateList = a.getColorStateList(0);
          if (stateList != null) {
            return stateList;
          }
          return fallback;
        }
      }
    } finally {
      a.recycle();
    }
  }

  public static String getThemeString(Context context, int attr) {
    TypedValue typedValue = new TypedValue();
    context.getTheme().resolveAttribute(attr, typedValue, true);
    return (String) typedValue.string;
  }

  public static GravityEnum getThemeGravity(Context context, int attr,
                                            GravityEnum defaultGravity) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
    try {
      int defaultValue;
      // The default enum is turned into the same 0, 1, 2 codes the attribute uses, so a missing
      // attribute maps back to it; any other code read gives START.
      switch (defaultGravity) {
        case CENTER:
          defaultValue = 1;
          break;
        case END:
          defaultValue = 2;
          break;
        default:
          defaultValue = 0;
          break;
      }
      //noinspection WrongConstant
      switch (a.getInt(0, defaultValue)) {
        case 1:
          return GravityEnum.CENTER;
        case 2:
          return GravityEnum.END;
        default:
          return GravityEnum.START;
      }
    } finally {
      a.recycle();
    }
  }

  public static Drawable getThemeDrawable(Context context, int attr) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
    try {
      return a.getDrawable(0);
    } finally {
      a.recycle();
    }
  }

  public static int getThemeDimensionPixelSize(Context context, int attr) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
    try {
      // Returns -1 when the theme lacks the attribute.
      return a.getDimensionPixelSize(0, -1);
    } finally {
      a.recycle();
    }
  }

  public static boolean getThemeBoolean(Context context, int attr, boolean fallback) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
    try {
      return a.getBoolean(0, fallback);
    } finally {
      a.recycle();
    }
  }

  public static boolean isColorLight(@ColorInt int color) {
    // Weighted brightness of the RGB channels, ignoring alpha, subtracted from 1: white gives 0
    // and black gives 1.
    final double aux = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) +
        0.114 * Color.blue(color)) / 255;
    return aux >= 0.5;
  }

  public static void setViewBackground(View view, Drawable drawable) {
    // Below Jelly Bean only the deprecated setBackgroundDrawable exists.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      //noinspection deprecation
      view.setBackgroundDrawable(drawable);
    } else {
      view.setBackground(drawable);
    }
  }

  public static ColorStateList createTextColorStateList(Context context,
                                                        @ColorInt int color) {
    int defaultColor = getThemeColor(context, android.R.attr.textColorPrimary, 0);
    // Zero means no color was given, so the theme's primary text color stays the default.
    if (color != 0) {
      defaultColor = color;
    }
    final int[][] states = new int[2][];
    // The first matching state wins and the empty set matches everything, so the disabled entry
    // must come first.
    states[0] = new int[]{-android.R.attr.state_enabled};
    states[1] = new int[]{};
    // Disabled keeps 40% of the alpha: opaque 255 becomes round(255 * 0.4) = 102.
    int disabledColor = withAlpha(defaultColor, 0.4f);
    return new ColorStateList(states, new int[]{disabledColor, defaultColor});
  }
}
