/*
 * Runs the branch picked by delegateIndex on the wrapped value. 0 and 2 build log text about an
 * upload failure and a receipt check, and 1 opens the how-to-use feedback screen from the given
 * Context.
 */
package app.download

import android.content.Context
import android.content.Intent
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.purchase2.data.entity.receipt.ReceiptCheckResult
import selnevia.instagram.video.downloader.photo.feedback.howtouse.HowToUseFeedbackActivity

class MessageSupplier(private val value: Any?, private val delegateIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (delegateIndex) {
            0 -> {
                "CloudStorageTT:: upload: failed: $value"
            }
            1 -> {
                val context = value as Context
                val intent = Intent(context, HowToUseFeedbackActivity::class.java)
                intent.putExtra("from", "Tutorial ")
                context.startActivity(intent)
                Unit
            }
            2 -> {
                val receiptResult = value as ReceiptCheckResult
                "PurchaseProcessor: Check receipt: $receiptResult"
            }
            else -> {
                // Every index other than 0 to 2 lands here, so the value must be a LinkInfo, or
                // the cast throws.
                val linkInfo = value as LinkInfo
                "toDownload:: item: linkInfo=(source = ${linkInfo.source}, taskId=${linkInfo.taskId}, endCause=${linkInfo.endCause})"
            }
        }
    }
}
