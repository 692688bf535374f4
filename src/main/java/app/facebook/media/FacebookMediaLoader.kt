/*
 * Routes each call unchanged to the matching top-level fetch function. The caller passes in the
 * list to fill and the isFirstCall flag that marks the first page of the chain.
 */
package app.facebook.media

import com.synerix.android.ump.fb.data.MediaSet

/**
 * Loads the rest of a Facebook media set, one item after another from the item before it, into
 * mediaSets, until limitCount items are there.
 */
object FacebookMediaFetcher {
    fun loadRemainingVideos(mediasetToken: String, nodeId: String, isFirstCall: Boolean, limitCount: Int, mediaSets: ArrayList<MediaSet>) =
        fetchVideoMediaSets(mediasetToken, nodeId, isFirstCall, limitCount, mediaSets)

    fun loadRemainingPhotos(mediasetToken: String, nodeId: String, isFirstCall: Boolean, limitCount: Int, mediaSets: ArrayList<MediaSet>) =
        fetchPhotoMediaSets(mediasetToken, nodeId, isFirstCall, limitCount, mediaSets)
}
