/*
 * Serves two roles: as an ExtractorsFactory it returns a new one-element array holding a fresh b_2
 * on each call, and as a ValueValidator it accepts Long values of zero or more.
 */
package media.seek;

import media.seek.b_2;

import com.yandex.div.internal.parser.ValueValidator;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class ExtractorValidator implements ExtractorsFactory, ValueValidator {
    @Override
    public Extractor[] createExtractors() {
        Extractor[] extractors2 = {new b_2()};

        return extractors2;
    }
    @Override
    public boolean isValid(Object obj) {
        return (Long)obj >= 0L;
    }
}
