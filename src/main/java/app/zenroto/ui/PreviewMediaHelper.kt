/*
 * Holds one Loader whose task slot keeps the page's running Job; it starts as null.
 */
package app.zenroto.ui

import kotlinx.coroutines.Job

/** A loader a preview page runs; its task is cancelled when the page is destroyed. */
class PreviewMediaHelper {

    class Loader {
        var task: Job? = null
    }

    val loader = Loader()
}
