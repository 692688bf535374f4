/*
 * Accepts a ComposeEvent and ignores it, returning Unit with no side effects.
 */
package app.aigc.notify

import app.ui.components.ComposeEvent

class NoOpResultLambda : kotlin.jvm.functions.Function1<ComposeEvent, Unit> {
    override fun invoke(target: ComposeEvent) {
        // No result to process
    }
}
