/*
 * Wraps a flow of merged results so that each emitted list becomes two groups, videos then images.
 * Every item in the groups is rebuilt to carry the same six MoreAction entries. collect subscribes
 * to the source with a StatedRecordCollector. That collector transforms each list and forwards it
 * to the downstream collector in the same coroutine.
 */
package app.presets

import app.download.results.PhotoEnhanceResult
import com.google.common.net.MediaType
import instagram.video.downloader.story.saver.ig.R
import app.more.MoreAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatedRecordFlow(private val source:Flow<List<PhotoEnhanceResult>>):Flow<List<List<PhotoEnhanceResult>>>{
  override suspend fun collect(collector: FlowCollector<List<List<PhotoEnhanceResult>>>) {
      source.collect(StatedRecordCollector(collector))
  }

   class StatedRecordCollector(private val downstream:FlowCollector<List<List<PhotoEnhanceResult>>>):FlowCollector<List<PhotoEnhanceResult>> {
       override suspend fun emit(value: List<PhotoEnhanceResult>) {

           // The order of this list fixes the output: index 0 holds video results and index 1
           // holds image results. Items with any other media type are dropped. An empty input
           // yields two empty lists.
           val stated =  listOf(MediaType.ANY_VIDEO_TYPE,MediaType.ANY_IMAGE_TYPE).map { mediaType->
                value.filter { it.mediaType == mediaType}.map {

                    // A fresh action list is built for each item, so no two results share one
                    // mutable list.
                    val needAddOps =  mutableListOf<MoreAction>()

                    // Ids 1 to 6 follow the order of insertion. The first action is 56 dp wide and
                    // the other five are 120 dp wide.
                    needAddOps.add(MoreAction(id = 1,
                        iconRes = R.drawable.ai_enhance_magic,
                        titleRes = R.string.enhance_again,
                        widthDp = 56))

                    needAddOps.add(MoreAction(id = 2,
                        R.drawable.ic_set_wallpaper_menu,
                        titleRes = R.string.set_wallpaper_tips, widthDp = 120))

                    needAddOps.add(MoreAction(id = 3,
                        R.drawable.ic_download_arrow,
                        titleRes = R.string.save_to_album, widthDp = 120))



                    needAddOps.add(MoreAction(id = 4,
                        R.drawable.ic_share_black,
                        titleRes = R.string.share, widthDp = 120))

                   needAddOps.add(MoreAction(id = 5,
                        R.drawable.ic_file_location,
                        titleRes = R.string.file_location, widthDp = 120))


                    needAddOps.add(MoreAction(id = 6,
                        R.drawable.ic_delete_item,
                        titleRes = R.string.delete, widthDp = 120))

                    // The copy keeps every field of the incoming result except the actions, which
                    // it replaces.
                    PhotoEnhanceResult(it.taskId,it.downloadUrl,
                        it.savedUri,
                        it.inputUri,
                        needAddOps,
                        it.mediaType,
                        it.createAt) }
            }
           val newStated = stated
           downstream.emit(newStated)
        }

   }
}
