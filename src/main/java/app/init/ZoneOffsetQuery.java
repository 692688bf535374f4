/*
 * Temporal query that extracts a ZoneOffset from a temporal value; ZoneOffset.from throws
 * DateTimeException when none can be obtained.
 */
package app.init;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        return ZoneOffset.from(temporalAccessor);
    }
}
