/*
 * Two untracked composable lambda instances: HomeContentLambda as the main content and
 * PreviewContentLambda as the overlay.
 */
package app.main

import androidx.compose.runtime.internal.composableLambdaInstance

object MainComposables {
    val mainContentLambda = composableLambdaInstance(
        274531648,
        false,
        HomeContentLambda()
    )

    val mainOverlayLambda = composableLambdaInstance(
        -1609949969,
        false,
        PreviewContentLambda()
    )
}
