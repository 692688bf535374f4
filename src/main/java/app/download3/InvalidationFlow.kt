/*
 * Turns Room table invalidations into a stream of Unit signals. Invoked as the body of a
 * channel-backed producer such as callbackFlow, it registers an observer on the download
 * database's tracker and suspends in awaitClose until the collector goes away, then removes the
 * same observer.
 */
package app.download3

import androidx.room.InvalidationTracker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Emits [Unit] into the producer scope whenever one of the observed tables is invalidated.
 */
class InvalidationFlow(
    private val tables: Array<String>,
    private val firstTable: String
) : suspend (ProducerScope<Unit>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Unit>) {
        val tableObserver = TableObserver(
            firstTable = firstTable,
            scope = scope,
            rest = tables.copyOf()
        )

        val tracker: InvalidationTracker = DownloadManager.getDatabase().invalidationTracker

        tracker.addObserver(tableObserver)

        // Unregister the observer once the flow is closed.
        scope.awaitClose {
            DownloadManager.getDatabase().invalidationTracker.removeObserver(tableObserver)
        }
    }

    class TableObserver(
        firstTable: String,
        private val scope: ProducerScope<Unit>,
        rest: Array<String>
    ) : InvalidationTracker.Observer(firstTable, *rest) {
        override fun onInvalidated(tables: Set<String>) {
            // The tracker calls this outside any coroutine, so a non-suspending send is used; a
            // signal is dropped rather than blocking when the channel cannot take it.
            scope.trySend(Unit)
        }
    }

}
