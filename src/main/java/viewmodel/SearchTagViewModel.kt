/*
 * Keeps the hashtag page's listener and its event LiveData across configuration changes; both
 * start empty.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The model of the hashtag page. It keeps what outlives a configuration change: the activity's
 * item listener, and the page's one-off events, which the activity observes.
 */
class SearchTagViewModel : ViewModel() {
    var listener: Any? = null

    val event = MutableLiveData<Any?>()
}
