package app.skin

import bk.RemoteConfigState

internal suspend fun skinInitMigrationLambda() {
    // Each emission of the connection state runs the migration check again.
    RemoteConfigState.connectionState.collect(SkinInitMigrationCollector)
}
