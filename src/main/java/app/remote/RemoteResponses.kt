/*
 * Attaches RemoteViews.RemoteResponse handlers to a view: checked-change responses built from a
 * pending intent, from a fill-in intent, or empty, plus an empty click response.
 */
package app.remote

import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews

object RemoteResponses {

    fun setCheckedPendingIntent(views: RemoteViews, viewId: Int, pi: PendingIntent) {
        val response = RemoteViews.RemoteResponse.fromPendingIntent(pi)
        views.setOnCheckedChangeResponse(viewId, response)
    }

    /**
     * A fill-in intent is merged into the pending-intent template set on a collection parent, so
     * this suits collection items.
     */
    fun setCheckedFillInIntent(views: RemoteViews, viewId: Int, fillIn: Intent) {
        val response = RemoteViews.RemoteResponse.fromFillInIntent(fillIn)
        views.setOnCheckedChangeResponse(viewId, response)
    }

    /**
     * An empty RemoteResponse carries no intent.
     */
    fun setCheckedNoop(views: RemoteViews, viewId: Int) {
        val response = RemoteViews.RemoteResponse()
        views.setOnCheckedChangeResponse(viewId, response)
    }

    fun setOnClickNoop(views: RemoteViews, viewId: Int) {
        val response = RemoteViews.RemoteResponse()
        views.setOnClickResponse(viewId, response)
    }
}
