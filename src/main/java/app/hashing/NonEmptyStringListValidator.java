/*
 * Accepts lists holding at least one element, whatever the element type is.
 */
package app.hashing;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class NonEmptyStringListValidator implements ListValidator {
    @Override
    public final boolean isValid(List list) {
        return list.size() >= 1;
    }
}
