/*
 * Accepts lists with at least two elements; empty and single-item lists fail.
 */
package app.hashing;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class TwoItemListValidator implements ListValidator {
    @Override
    public boolean isValid(List list) {
        return list.size() >= 2;
    }
}
