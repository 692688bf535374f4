/*
 * Keeps a URL in a MutableStateFlow that starts empty and lasts across configuration changes.
 */
package app.web.browser

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class WebLinkViewModel : ViewModel() {

    val url = MutableStateFlow("")

}
