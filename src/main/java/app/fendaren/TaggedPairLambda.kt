/*
 * The callback is bound to a MediaEnhanceHistoryActivity, which serves as the context for starting
 * the next screen.
 */
package app.fendaren

import app.download.EventAgent
import history.HistoryItem
import history.HistoryPreviewData
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/** Opens the multi-preview screen for an item clicked in the enhance history list. */
internal class TaggedPairLambda(
  private val owner: MediaEnhanceHistoryActivity,
) : Function2<Any?, Any?, Unit> {

  override fun invoke(a: Any?, b: Any?): Unit {
    // The list cast is unchecked, so wrong element types fail only later; a second argument that
    // is not a HistoryItem throws here.
    val allItems = a as List<HistoryItem>
    val clickedItem = b as HistoryItem
    // "AiHistory" is passed as the source tag, and the event is logged only after the start call
    // returns.
    ZenroToActivity.start(owner, HistoryPreviewData(allItems, clickedItem), "AiHistory")
    EventAgent.logEvent("enhance_history_item_click", null)
  }
}
