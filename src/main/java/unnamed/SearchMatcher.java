package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/** Filters list rows by the search field's text. */
public final class SearchMatcher {

    private SearchMatcher() {
    }

    /** An empty query matches every name; otherwise the name must contain it, ignoring case. */
    public static boolean matches(String name, CharSequence query) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        return name != null && name.toLowerCase(Locale.getDefault())
                .contains(query.toString().trim().toLowerCase(Locale.getDefault()));
    }
}
