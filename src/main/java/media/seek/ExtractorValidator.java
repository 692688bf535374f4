package media.seek;

import media.seek.b_2;

import com.yandex.div.internal.parser.ValueValidator;

import u7.n_2;
import u7.r_2;

public final class ExtractorValidator implements r_2, ValueValidator {
    @Override
    public n_2[] createExtractors() {
        n_2[] extractors2 = {new b_2()};

        return extractors2;
    }
    @Override
    public boolean isValid(Object obj) {
        // Zero passes. A null throws NullPointerException on unboxing, and a non-Long throws
        // ClassCastException.
        return (Long)obj >= 0L;
    }
}
