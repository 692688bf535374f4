package app.traversal

import layout.h1_2
import layout.j_2

/**
 * A node that can be found by [visitAncestors] above a requesting node. It receives the
 * requester's coordinator and a provider of the requester's bounds.
 */
internal interface AncestorVisitorNode : j_2 {
    /**
     * Called at most once per visitAncestors run, and only on the closest match.
     */
    suspend fun visit(
        coordinator: h1_2,
        boundsProvider: ParentOrBoundsProvider
    )
}
