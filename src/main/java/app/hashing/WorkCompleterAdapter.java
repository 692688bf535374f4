/*
 * Attaches a completer by passing its resolver straight to androidx.work.c_2.a and returning that
 * call's result. Validates non-negative Longs.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

import futures.Completer;

public final class WorkCompleterAdapter implements ValueValidator, Completer.Attacher {
    @Override
    public Object attachCompleter(Completer.Resolver resolver) {
        return androidx.work.c_2.a(resolver);
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
