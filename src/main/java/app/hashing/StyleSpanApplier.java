/*
 * Attaches a new StyleSpan with the given typeface style to the start-to-end range of a
 * SpannableStringBuilder, using the given span flags. A range outside the text makes setSpan
 * throw. Validates non-negative Longs.
 */
package app.hashing;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.yandex.div.internal.parser.ValueValidator;

public final class StyleSpanApplier implements ValueValidator {
    public static void applyStyleSpan(
            int style,
            SpannableStringBuilder sb,
            int start,
            int end,
            int flags
    ) {
        StyleSpan span = new StyleSpan(style);
        sb.setSpan(span, start, end, flags);
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
