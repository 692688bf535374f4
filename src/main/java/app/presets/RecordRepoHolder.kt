package app.presets

object RecordRepoHolder  {

    /**
     * Built on first read of value; the default lazy mode locks, so one instance.
     */
    val recordRepoLazy = lazy(PresetSupplier(0));

    /** The video filters offered on the enhance page, AUTO first. */
    @Suppress("UNCHECKED_CAST")
    val videoEffects: List<app.download.results.VideoEffect>
        get() = recordRepoLazy.value as List<app.download.results.VideoEffect>
}
