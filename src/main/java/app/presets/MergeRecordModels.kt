/*
 * Merges photo enhance records and video export records into one list of PhotoEnhanceResult,
 * newest first. Each source is filtered, then mapped with its media type tag and empty actions.
 * The video results are placed before the image results, and ModelTimeComparator then sorts the
 * whole list by creation time.
 */
package app.presets

import enhance.PhotoEnhanceRecord
import app.download.results.PhotoEnhanceResult
import app.utils.compareToNullable
import video.export.VideoExportRecord
import com.google.common.net.MediaType

class MergeRecordModels(val imageRecords:List<PhotoEnhanceRecord>,val videoRecords:List<VideoExportRecord>){

    fun merge():List<PhotoEnhanceResult>{

      // Image records with a null or empty downloadUrl are dropped, so the elvis fallback only
      // satisfies the non-null parameter type.
      val imageResult =  imageRecords.filter {  !it.downloadUrl.isNullOrEmpty() }.map {
            PhotoEnhanceResult(it.taskId, it.downloadUrl?:"",it.savedUri,it.inputUri,emptyList(),
                mediaType = MediaType.ANY_IMAGE_TYPE,
                createAt = it.createdAt
            )
        }

     // Video records are kept only when savedUri is non-empty, and savedUri also fills the
     // downloadUrl slot.
     val videoResult =  videoRecords.filter { !it.savedUri.isNullOrEmpty() }.map {
            PhotoEnhanceResult(it.taskId,it.savedUri ?:"",it.savedUri,it.inputUri,emptyList(),
                mediaType = MediaType.ANY_VIDEO_TYPE,
                createAt = it.createAt
            )
        }

        return (videoResult + imageResult).sortedWith(ModelTimeComparator())

    }

   class ModelTimeComparator:Comparator<PhotoEnhanceResult>{
        override fun compare(o1: PhotoEnhanceResult, o2: PhotoEnhanceResult): Int {
            // The arguments are swapped, so later createAt values sort first. compareToNullable
            // decides where null timestamps land.
            return o2.createAt.compareToNullable(o1.createAt)
        }

    }

}
