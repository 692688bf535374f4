package app.presets

object RecordRepoHolder  {

    /**
     * Built on first read of value; the default lazy mode locks, so one instance.
     */
    val recordRepoLazy = lazy(PresetSupplier.RecordRepoSupplier);
}
