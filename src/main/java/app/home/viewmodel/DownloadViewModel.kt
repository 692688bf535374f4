package app.home.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Has no members, so instances carry no state and need no factory.
 */
class DownloadViewModel : ViewModel() {
}
