package windowcontrol

/** The outcome of setting up the window control: the time it became ready. */
class WindowControlResult(val readyAtMillis: Long = System.currentTimeMillis())
