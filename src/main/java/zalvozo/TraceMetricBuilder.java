/*
 * Converts a Trace into a TraceMetric. It copies the name, start and duration, adds one counter
 * entry per counter, builds one nested metric per subtrace by recursion, and adds the attributes
 * and a snapshot of the non-null perf sessions. Each call rebuilds the whole tree from the trace's
 * current state.
 */
package zalvozo;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TraceMetricBuilder {
    public final Trace trace;

    public TraceMetricBuilder(Trace trace) {
        this.trace = trace;
    }

    public final TraceMetric toTraceMetric() {
        TraceMetric.Builder builder = TraceMetric.newBuilder();
        builder.l(this.trace.e);
        builder.j(this.trace.l.b);
        Trace currentTrace = this.trace;
        builder.k(currentTrace.l.d(currentTrace.m));
        for (Counter counter : (Collection<Counter>) this.trace.f.values()) {
            String key = counter.b;
            // Each counter's value is read once with get() and stored under counter.b, so changes
            // after this read are not included.
            builder.h(counter.c.get(), key);
        }
        ArrayList subtraces = this.trace.i;
        if (!subtraces.isEmpty()) {
            // Subtraces are converted recursively.
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                TraceMetricBuilder builder1 = new TraceMetricBuilder(subtrace);
                TraceMetric traceMetric = builder1.toTraceMetric();
                builder.d(traceMetric);
            }
        }
        Map attributes = this.trace.getAttributes();
        builder.g(attributes);
        Trace bugTrace = this.trace;
        Object perfSessionsLock = bugTrace.h;
        List internalList;
        // The list in h is also the lock, so the copy is taken while other code synchronizing on
        // it is held off. Null entries are dropped, e.g. [s1, null, s2] becomes [s1, s2].
        synchronized (perfSessionsLock) {
            ArrayList listCopy = new ArrayList<>();
            for (PerfSession session : bugTrace.h) {
                if (session != null) {
                    listCopy.add(session);
                }
            }
            internalList = Collections.unmodifiableList(listCopy);
        }
        com.google.firebase.perf.v1.PerfSession[] sessions = PerfSession.d(internalList);
        // When the conversion returns null, no sessions are added to the metric.
        if (sessions != null) {
            builder.a((List) Arrays.asList(sessions));
        }
        return builder.build();
    }
}
