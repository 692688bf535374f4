package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The activity-scoped view model of the screen that hosts the download list: the home (its
 * Downloads tab) or the history screen. The download container creates it on its first view, so
 * that it lives as long as the host activity.
 */
class HostViewModel : ViewModel()
