package app.core

import android.os.Bundle

/** Takes the parameters of each parser run, to report them as an event. */
typealias ParseLogHandler = (Bundle) -> Unit
