package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.function.Supplier;

/** Builds styled text piece by piece (also called SpannableBuilder and TextBuilder). */
public final class SpanBuilder extends SpannableStringBuilder {

    public SpanBuilder() {
    }

    public SpanBuilder(CharSequence text, Object... spans) {
        append(text, spans);
    }

    @Override
    public SpanBuilder append(CharSequence text) {
        super.append(text == null ? "" : text);
        return this;
    }

    /** Appends the text with the spans over it. */
    public SpanBuilder append(CharSequence text, Object... spans) {
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Puts a fresh span from the supplier over each place where the part occurs. */
    public SpanBuilder addSpan(String part, Supplier<Object> spans) {
        if (part == null || part.isEmpty()) {
            return this;
        }
        String text = toString();
        for (int start = text.indexOf(part); start >= 0; start = text.indexOf(part, start + part.length())) {
            setSpan(spans.get(), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
