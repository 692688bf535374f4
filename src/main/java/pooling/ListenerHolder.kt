/*
 * A mutable list of pooling-container listeners, kept in the order they were added and not
 * synchronized.
 */
package pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * The pooling-container listeners of one view, kept under its listener-holder tag
 * (see [share.ShareHelper.getListenerHolder]).
 */
class ListenerHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}
