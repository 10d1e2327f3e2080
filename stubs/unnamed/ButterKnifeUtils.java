// Stand-in for the view-binding helper overloads that the served Butterknife's
// butterknife.internal.Utils lacks; the generated *_ViewBinding classes call them.
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

public final class ButterKnifeUtils {
    private ButterKnifeUtils() {
    }

    /** A view that may be missing from the layout: null when it is absent. */
    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static <T> T findView(View source, int id, String who, Class<T> cls) {
        return cast(findView(source, id, who), id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return findView(source, id, who, cls);
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castRequiredViewAsType(View view, int id, String who, Class<T> cls) {
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was null");
        }
        return Utils.castView(view, id, who, cls);
    }

    /** Casts a listener's argument to the type that the bound method takes. */
    public static <T> T castParam(Object value, String from, String to, Class<T> cls) {
        try {
            return cls.cast(value);
        } catch (ClassCastException e) {
            throw new IllegalStateException("Parameter of " + from + " does not match the type "
                    + cls.getName() + " that method '" + to + "' takes", e);
        }
    }

    private static <T> T cast(View view, int id, String who, Class<T> cls) {
        return view == null ? null : Utils.castView(view, id, who, cls);
    }
}
