/*
 * Function0 that returns pi_2.y() for variant 0. Otherwise it returns a new PerfMonitor built from
 * a fresh PerfMonitorConfigProvider(0) and a logger tagged perf-monitor.
 */
package app.callbacks2;

import com.inmobi.media.pi_2;

import kotlin.Lazy;

import selnevia.instagram.video.downloader.photo.performanceanalysis.monitor.PerfMonitorHolder;

import app.core.TaggedLogger;
import app.perf.PerfMonitor;
import app.perf.PerfMonitorConfigProvider;

import kotlin.jvm.functions.Function0;

public final class PerfMonitorFactory implements Function0 {
    public final int variant;

    public PerfMonitorFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return pi_2.y();
            default:
                // Each call builds a new provider and logger, so callers that want a single
                // monitor must keep the one returned.
                PerfMonitorConfigProvider perfMonitorConfigProvider = new PerfMonitorConfigProvider(0);
                Lazy lazy = PerfMonitorHolder.instance;
                return new PerfMonitor(perfMonitorConfigProvider, new TaggedLogger("perf-monitor"));
        }
    }
}
