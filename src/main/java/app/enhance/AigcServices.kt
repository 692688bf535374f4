package app.enhance

import app.credit.CreditMgr

/** The AI services the purchase flow talks to. */
object AigcServices {
    /** The server side of the user's AI credits (spend, add, query). */
    val creditService: CreditMgr
        get() = DeviceIdentity.creditMgr
}
