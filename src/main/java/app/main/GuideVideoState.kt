package app.main

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the guide video sheet is asked for; the sheet clears it when there is nothing to show. */
val showGuideVideo = MutableStateFlow(false)
