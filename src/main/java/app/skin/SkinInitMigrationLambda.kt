package app.skin

import kotlinx.coroutines.CoroutineScope
import bk.RemoteConfigState

internal suspend fun skinInitMigrationLambda() {
    // Each emission of the connection state runs the migration check again.
    RemoteConfigState.connectionState.collect(SkinInitMigrationCollector)
}

/** [skinInitMigrationLambda] as a coroutine block, launched at app start. */
class SkinInitMigrationLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = skinInitMigrationLambda()
}
