/*
 * Accepts any list with one or more elements; an empty list is rejected.
 */
package app.hashing;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class NonEmptyListValidator implements ListValidator {
    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }
}
