package ad.tracking

/**
 * The scope serves every ad value update in the process.
 */
object TrackerHolder {
    // Background scope for ad value bookkeeping, created on first use.
    val lazyTracker = lazy(StartupTask(0))
}
