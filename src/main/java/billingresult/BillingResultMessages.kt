package billingresult

import app.billingutil.responseCodeName
import com.android.billingclient.api.BillingResult

/** "OK(0)"-style text of a billing result's response code. */
fun messageOf(result: BillingResult): String =
    "${responseCodeName(result.responseCode)}(${result.responseCode})"

/** The response code text followed by the debug message Play gave. */
fun debugMessageOf(result: BillingResult): String =
    "${messageOf(result)}: ${result.debugMessage}"
