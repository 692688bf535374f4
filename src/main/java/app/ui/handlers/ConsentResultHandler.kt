package app.ui.handlers

import app.ads.events.AdsEventListener

/**
 * The consent manager's result handler: while one is set, the manager logs the consent statuses it
 * reads. [kind] is the number its creator gives it (the ad provider factory gives 1).
 */
class ConsentResultHandler(val kind: Int) : AdsEventListener
