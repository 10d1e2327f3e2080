/*
 * Interpolates between two ARGB colour ints for property animations, blending in linear light.
 * Each RGB channel is scaled to 0..1 and raised to 2.2, mixed linearly by fraction, then raised to
 * 1/2.2 and scaled back to 0..255. Alpha is mixed directly, and one shared instance is reached
 * through getInstance.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator {
  private static final ColorEvaluator INSTANCE = new ColorEvaluator();

  public static ColorEvaluator getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    float startR = (float) Math.pow(
        (float) ((((Integer) startValue).intValue() >> 16) & 255) / 255.0f,
        2.2d);
    float startG =
        (float) Math.pow((float) ((((Integer) startValue).intValue() >> 8) & 255) / 255.0f, 2.2d);
    float startB = (float) Math.pow((float) (((Integer) startValue).intValue() & 255) / 255.0f, 2.2d);
    // The unsigned shift makes alpha 0xFF read as 255, not -1.
    float startA = ((float) (((Integer) startValue).intValue() >>> 24)) / 255.0f;
    float endR = (float) Math.pow((float) ((((Integer) endValue).intValue() >> 16) & 255) / 255.0f, 2.2d);
    float endG = (float) Math.pow((float) ((((Integer) endValue).intValue() >> 8) & 255) / 255.0f, 2.2d);
    float endB = (float) Math.pow((float) (((Integer) endValue).intValue() & 255) / 255.0f, 2.2d);
    float endA = ((float) (((Integer) endValue).intValue() >>> 24)) / 255.0f;
    float result = ((float) Math.pow(startR + ((endR - startR) * fraction),
        0.45454545454545453d)) * 255.0f;
    float resultG =
        ((float) Math.pow(startG + ((endG - startG) * fraction),
            0.45454545454545453d)) * 255.0f;
    float resultB =
        ((float) Math.pow(startB + ((endB - startB) * fraction),
            0.45454545454545453d)) * 255.0f;
    int a = Math.round((startA + ((endA - startA) * fraction)) * 255.0f);
    // An alpha of 128 or more sets bit 31, so opaque results are negative ints, as Android colour
    // ints are.
    return Math.round(result) << 16 | a << 24 | Math.round(resultG) << 8 | Math.round(resultB);
  }
}
