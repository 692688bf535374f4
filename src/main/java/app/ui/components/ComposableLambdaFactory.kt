/*
 * Three entry points that all call composableLambda with tracked set to true, so they are
 * interchangeable.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/**
 * Wraps a compiled composable body in a remembered, tracked composable lambda under [key], as
 * the Compose compiler does for a composable lambda argument.
 */
object ComposableLambdaFactory {
    @JvmStatic
    fun create(key: Int, composer: Composer, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)

    @JvmStatic
    fun rememberLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)

    /**
     * The four-argument call inside resolves to the imported library function, not back to this
     * three-argument member, so it does not recurse.
     */
    @JvmStatic
    fun composableLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)
}
