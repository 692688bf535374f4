/*
 * A callback that looks up FirebasePerformance from the default FirebaseApp and logs a warning,
 * instead of failing, when that throws IllegalStateException.
 */
package perf.bootstrap;

import kr.FirebaseApp;

public final class PerfInitChecker implements zs.a_2.a_3 {
    public static final ct.a_2 logger;

    static {
        logger = ct.a_2.d();
    }

    @Override
    public final void a() {
        try {
            // Reading the static field makes sure FirebasePerformance is initialized.
            ct.a_2 performanceLogger = FirebasePerformance.e;
            // Any IllegalStateException from this lookup is caught below and logged with the
            // exception as the format argument; other exceptions propagate.
            FirebaseApp.d().b(FirebasePerformance.class);
        } catch (IllegalStateException e) {
            logger.g("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", new Object[]{e});
        }
    }
}
