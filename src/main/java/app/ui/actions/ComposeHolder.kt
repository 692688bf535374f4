package app.ui.actions

object ComposeHolder {
    /**
     * Created once, on first access to ComposeHolder, then shared.
     */
    @JvmField
    val composition = l1.f_2(660522608, ComposeContentFunction(), false)
}
