/*
 * Supplies a single ListExtractor as its extractor array, and accepts lists with at least one
 * element, so an empty list fails.
 */
package app.hashing;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

import extractor.Extractor;
import extractor.ExtractorProvider;
import extractor.list.ListExtractor;

public final class ExtractorListValidator implements ListValidator, ExtractorProvider {
    @Override
    public Extractor[] createExtractors() {
        // Each call builds a fresh array and extractor.
        return new Extractor[]{new ListExtractor()};
    }

    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }
}
