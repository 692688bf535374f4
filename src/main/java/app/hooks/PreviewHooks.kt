package app.hooks

/** Hooks of the full-screen preview; each runs only when something has set it. */
object PreviewHooks {
    /** Runs after the preview moved to another page (swiped up or down). */
    var onPageSwiped: (() -> Unit)? = null
}
