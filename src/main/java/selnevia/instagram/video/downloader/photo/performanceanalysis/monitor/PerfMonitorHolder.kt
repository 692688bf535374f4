package selnevia.instagram.video.downloader.photo.performanceanalysis.monitor

object PerfMonitorHolder {
    /**
     * Built on first access rather than when the holder loads.
     */
    val instance by lazy {
        PerfMonitor(
            scope = scope,
            appDatabaseProvider = appDatabaseProvider,
            configLoader = configLoader,
        )
    }
}
