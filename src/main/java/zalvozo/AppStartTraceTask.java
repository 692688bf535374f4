/*
 * Adds a first-draw child metric to the builder e once. The first run sets q to a new Timer and
 * fills a child whose start and duration come from b() and q. It adds a second child only when h
 * is set, writes an attribute and a counter onto e, then passes e to f. Later runs find q non-null
 * and return without changing the trace.
 */
package zalvozo;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;

public final class AppStartTraceTask implements Runnable {
    public final AppStartTrace appStartTrace;

    public AppStartTraceTask(AppStartTrace appStartTrace) {
        this.appStartTrace = appStartTrace;
    }

    @Override
    public final void run() {
        AppStartTrace appStartTrace = this.appStartTrace;
        TraceMetric.Builder traceBuilder = appStartTrace.e;
        // Only the first draw is recorded.
        if (appStartTrace.q != null) {
            return;
        }
        // Assigning q before anything else is built is what sends every later run out at the guard
        // above.
        appStartTrace.q = new Timer();
        TraceMetric.Builder builder = TraceMetric.newBuilder();
        builder.l("_experiment_onDrawFoQ");
        builder.j(appStartTrace.b().b);
        builder.k(appStartTrace.b().d(appStartTrace.q));
        TraceMetric firstDrawDoneEvent = builder.build();
        traceBuilder.d(firstDrawDoneEvent);
        if (appStartTrace.h != null) {
            TraceMetric.Builder subtaskBuilder = TraceMetric.newBuilder();
            subtaskBuilder.l("_experiment_procStart_to_classLoad");
            subtaskBuilder.j(appStartTrace.b().b);
            subtaskBuilder.k(appStartTrace.b().d(appStartTrace.a()));
            TraceMetric procStartToClassLoadEvent = subtaskBuilder.build();
            traceBuilder.d(procStartToClassLoadEvent);
        }
        // The flag is written as the literal string true or false, not as a boolean.
        traceBuilder.i(appStartTrace.v ? "true" : "false");
        traceBuilder.h(appStartTrace.t, "onDrawCount");
        traceBuilder.c(appStartTrace.r.c());
        appStartTrace.f(traceBuilder);
    }
}
