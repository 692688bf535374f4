/*
 * Keeps one DownloadTask in a view model; assign config before reading it, or it throws.
 */
package app.enhance2

import androidx.lifecycle.ViewModel
import app.download4.DownloadTask

class ConfigHolderViewModel : ViewModel() {
    lateinit var config: DownloadTask
}
