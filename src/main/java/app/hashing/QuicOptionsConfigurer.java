/*
 * Sets the idle connection timeout on a QuicOptions builder and returns that builder for chaining.
 * Its list validator accepts lists with two or more elements.
 */
package app.hashing;

import android.net.http.QuicOptions;

import com.yandex.div.internal.parser.ListValidator;

import java.time.Duration;
import java.util.List;

public final class QuicOptionsConfigurer implements ListValidator {
    public static QuicOptions.Builder configureIdleTimeout(QuicOptions.Builder builder, Duration duration) {
        return builder.setIdleConnectionTimeout(duration);
    }

    @Override
    public boolean isValid(List list) {
        return list.size() >= 2;
    }
}
