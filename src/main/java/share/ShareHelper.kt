/*
 * Holds three unrelated helpers on a singleton. The first keeps per-view listener holders in view
 * tags. The second builds a send intent from a ShareRequest and starts it, throttled to one share
 * per second through the shared lastShareTime. The third merges profile fields into a user map and
 * persists a user through TimelineManager only when something was added or changed.
 */
package share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import instagram.video.downloader.story.saver.ig.R
import app.timeline2.InsUpUser
import pooling.ListenerHolder
import androidx.core.view.allViews
import app.timeline.TimelineManager

object ShareHelper {

    /**
     * Milliseconds of the last share that passed the throttle; starting at zero lets the first
     * call through.
     */
    private var lastShareTime:Long = 0


    fun clearViewListeners(view: View) {
        for (child in view.allViews) {
            // The holder is fetched through getListenerHolder, so a view that had none gets a new
            // empty holder stored in its tag.
            val listeners = getListenerHolder(child as View).listeners
            // Notify the listeners from last to first
            for (i in listeners.lastIndex downTo 0) {
                listeners[i].onRelease()
            }
        }
    }
    fun getListenerHolder(view: View): ListenerHolder {
        // Holders are created lazily and kept under this tag, so every later call for the same
        // view returns the same holder.
        var listenerHolder = view.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
        if (listenerHolder == null) {
            listenerHolder = ListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder)
        }
        return listenerHolder!!
    }

    fun share(context: Context, shareRequest: ShareRequest, callback : ExceptionCallback?) {
        // Ignore requests made within a second of the previous one
        val now = System.currentTimeMillis()
        // For example, after a share at 10,000 ms, a call at 10,500 ms returns silently with no
        // callback, while a call at 11,000 ms proceeds.
        if (now-lastShareTime < 1000) {
            return
        }
        // Set before the intent is built, so a request that later fails still blocks shares for
        // the next second.
        lastShareTime = System.currentTimeMillis()

        // Exceptions from building or starting the intent, such as no activity to handle it, reach
        // the callback; with a null callback they are dropped.
        try {
            val files = shareRequest.uris
            // A null or empty list is reported through the callback rather than thrown.
            if (files !=null && !files.isEmpty()) {
                val intent = Intent()
                intent.type = shareRequest.mimeType
                val packageName = shareRequest.packageName

                if (packageName != null && packageName.length > 0) {
                    intent.setPackage(packageName)
                }
                val text = shareRequest.text

                if (text != null && text.length > 0) {
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                }
                // With multiple false, only the first URI is sent even when several are given.
                if (files.size == 1 || !shareRequest.multiple) {
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, files[0])
                } else {
                    intent.action = Intent.ACTION_SEND_MULTIPLE
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
                }
                // Lets the receiving app read the shared content URIs.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (shareRequest.chooser) {

                    context.startActivity(Intent.createChooser(intent, "Share"))
                }
                else {
                    context.startActivity(intent)
                }
            } else {
                callback?.onError(Exception("No valid file to share."))
            }
        } catch (e : Exception) {
            callback?.onError(e)
        }
    }
    fun noOp() {

    }
    fun unsupported() {
        // Every call throws.
        throw NullPointerException()
    }

    // Saves the user when it is new or when any of its fields changed
    fun upsertUser(upUserMap : HashMap<String, InsUpUser>, userName: String?, userId: String?, fullName: String?, profilePicUrl: String?): InsUpUser?{
        // A null name returns null and leaves the map untouched.
        if (userName==null) {
            return null
        }
        var dirty = false
        var up = upUserMap[userName]
        if (up==null) {
            up = InsUpUser(userName, userId, fullName, profilePicUrl, 0L)
            upUserMap[userName] = up
            dirty = true
        } else {
            // Only a non-empty value that differs overwrites a field, so null or empty input never
            // clears stored data.
            if (up.userId!=userId && userId!=null && userId.length>0) {
                up.userId = userId
                dirty = true
            }
            if (up.fullName!=fullName && fullName!=null && fullName.length>0) {
                up.fullName = fullName
                dirty = true
            }
            if (up.profilePicUrl!=profilePicUrl && profilePicUrl!=null && profilePicUrl.length>0) {
                up.profilePicUrl = profilePicUrl
                dirty = true
            }
        }
        // Repeating a call with the same data saves nothing.
        if (dirty) {
            TimelineManager.saveUser(up)
        }
        return up
    }

}
