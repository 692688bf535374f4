/*
 * Computes (n*n2+n3)/n4 with truncating long division, e.g. (3*4+2)/5 = 2. An n4 of zero throws
 * ArithmeticException.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class MulAddDivideCalculator implements ValueValidator {
    public static long mulAddDivide(long n, long n2, long n3, long n4) {
        return (n * n2 + n3) / n4;
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
