/*
 * Builds a mailto SENDTO intent with recipient and subject extras and starts it from this context.
 */
package app.download.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a mail app with a new message to [toEmail] under [subject]; without a mail app, nothing opens. */
fun Context.sendEmail(toEmail: String, subject: String) {
    // SENDTO with a bare mailto: Uri matches only mail apps. The recipient travels as a
    // one-element array extra.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
