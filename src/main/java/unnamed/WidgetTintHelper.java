/*
 * Tints compound buttons, edit-text backgrounds and the text cursor, building color state lists
 * from theme colors via ThemeUtils. Each button setter uses the platform tint API where the
 * API-level check allows and otherwise wraps the appcompat button drawable with DrawableCompat and
 * tints that. setEditTextTint tints the background with a state list and then recolors the cursor
 * through reflection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.reflect.Field;

@SuppressLint("PrivateResource") @SuppressWarnings("ResultOfMethodCallIgnored")
public final class WidgetTintHelper {
  /** Tints a {@link android.widget.CheckBox} with the given color for its checked state. */
  public static void applyCheckBoxColor(CheckBox view, @ColorInt int color) {
    // Shared by both disabled states, so a disabled box looks the same checked or unchecked.
    final int uncheckedColor = ThemeUtils.getHintTextColor(view.getContext());
    // The first matching row wins: an enabled unchecked box uses colorControlNormal (0 if unset)
    // and an enabled checked box the given color.
    WidgetTintHelper.setCheckBoxTint(
        view, new ColorStateList(
            new int[][] {
                new int[] { +android.R.attr.state_enabled, -android.R.attr.state_checked },
                new int[] { +android.R.attr.state_enabled, +android.R.attr.state_checked },
                new int[] { -android.R.attr.state_enabled, -android.R.attr.state_checked },
                new int[] { -android.R.attr.state_enabled, +android.R.attr.state_checked },
            },
            new int[] {
                ThemeUtils.getThemeColor(view.getContext(), android.support.v7.appcompat.R.attr.colorControlNormal, 0),
                color,
                uncheckedColor,
                uncheckedColor
            }));
  }

  /** Applies a tint to an {@link android.widget.RadioButton}. */
  public static void setRadioButtonTint(RadioButton view, ColorStateList list) {
    if (Build.VERSION.SDK_INT >= 22){
      view.setButtonTintList(list);
      return;
    }
    // Older platforms: tint a wrapped copy of the button drawable
    Drawable buttonDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(view.getContext(),
        android.support.v7.appcompat.R.drawable.abc_btn_radio_material));
    DrawableCompat.setTintList(buttonDrawable, list);
    // The wrapped, tinted drawable becomes the button, replacing the view's previous button
    // drawable.
    view.setButtonDrawable(buttonDrawable);
  }

  /** Applies a tint to an {@link android.widget.CheckBox}. */
  public static void setCheckBoxTint(CheckBox view, ColorStateList list) {
    if (Build.VERSION.SDK_INT >= 22){
      view.setButtonTintList(list);
      return;
    }
    // Older platforms: tint a wrapped copy of the button drawable
    final Drawable buttonDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(view.getContext(),
        android.support.v7.appcompat.R.drawable.abc_btn_check_material));
    DrawableCompat.setTintList(buttonDrawable, list);
    view.setButtonDrawable(buttonDrawable);
  }

  private static ColorStateList createEditTextTintList(Context context, @ColorInt int color) {
    // Disabled gives colorControlNormal; enabled but neither pressed nor focused also gives it;
    // pressed or focused reaches the empty row, so a focused field shows the given color.
    return new ColorStateList(
        new int[][] {
            new int[] { -android.R.attr.state_enabled },
            new int[] { -android.R.attr.state_pressed, -android.R.attr.state_focused },
            new int[0]
        },
        new int[] {
            ThemeUtils.getThemeColor(context, android.support.v7.appcompat.R.attr.colorControlNormal, 0),
            ThemeUtils.getThemeColor(context, android.support.v7.appcompat.R.attr.colorControlNormal, 0),
            color,
        }
    );
  }

  public static void setEditTextTint(EditText editText, @ColorInt int selectedColor) {
    ColorStateList textColor = WidgetTintHelper.createEditTextTintList(
        editText.getContext(), selectedColor);
    // AppCompatEditText takes the support tint at any API level; a plain EditText below API 21
    // keeps an untinted background.
    if (editText instanceof AppCompatEditText) {
      ((AppCompatEditText) editText).setSupportBackgroundTintList(textColor);
    } else if (Build.VERSION.SDK_INT >= 21) {
      editText.setBackgroundTintList(textColor);
    }
    // The cursor is recolored in every case, whichever background branch ran.
    WidgetTintHelper.tintCursor(editText, selectedColor);
  }

  // Tints the text cursor through the platform's private TextView/Editor fields
  private static void tintCursor(EditText editText, @ColorInt int selectedColor) {
    try {
      // Reads the cursor drawable resource id from TextView's private field.
      Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
      fCursorDrawableRes.setAccessible(true);
      int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
      Field fEditor = TextView.class.getDeclaredField("mEditor");
      fEditor.setAccessible(true);
      Object editor = fEditor.get(editText);
      // The field is looked up on the editor object's runtime class, where the cursor drawables
      // are kept.
      Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
      fCursorDrawable.setAccessible(true);
      // Both entries load the same resource and get the same SRC_IN filter, which keeps the
      // drawable's shape and paints it in selectedColor.
      Drawable[] drawables = new Drawable[]{
          ContextCompat.getDrawable(editText.getContext(), mCursorDrawableRes),
          ContextCompat.getDrawable(editText.getContext(), mCursorDrawableRes)
      };
      drawables[0].setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
      drawables[1].setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
      fCursorDrawable.set(editor, drawables);
    } catch (final NoSuchFieldException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
