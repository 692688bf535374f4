// Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which no registry serves:
// traces are timed and their metrics kept in memory; nothing is sent.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/** A named span of time with counters. */
public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startMillis = -1;
    private long stopMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startMillis = System.currentTimeMillis();
    }

    public void stop() {
        stopMillis = System.currentTimeMillis();
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public synchronized long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value == null ? 0L : value;
    }

    /** How long the trace ran, in ms; -1 before it stopped. */
    public long getDurationMillis() {
        return startMillis < 0 || stopMillis < 0 ? -1 : stopMillis - startMillis;
    }
}
