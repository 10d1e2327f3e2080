/*
 * Loads fonts from the assets fonts folder and keeps each Typeface by its file name, all under one
 * lock, so repeated calls reuse it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

public final class TypefaceCache {

  private static final SimpleArrayMap<String, Typeface> cache = new SimpleArrayMap<>();

  public static Typeface loadTypeface(Context context, String typeface) {
    synchronized (cache) {
      if (!cache.containsKey(typeface)) {
        try {
          Typeface t = Typeface.createFromAsset(context.getAssets(),
              String.format("fonts/%s", typeface));
          cache.put(typeface, t);
          return t;
        } catch (RuntimeException e) {
          return null;
        }
      } else {
        return cache.get(typeface);
      }
    }
  }
}
