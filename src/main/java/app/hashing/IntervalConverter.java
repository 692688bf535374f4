/*
 * Converts an IntervalSource to whatever IntervalMapper.map returns, and accepts Long values of
 * zero or more. Input that is not an IntervalSource throws ClassCastException.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

import yads.IntervalMapper;
import yads.IntervalSource;
import yads.ValueConverter;

public final class IntervalConverter implements ValueValidator, ValueConverter {
    @Override
    public Object apply(Object value) {
        return IntervalMapper.map((IntervalSource) value);
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
