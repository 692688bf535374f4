/*
 * Turns the completion of a Firebase Functions task into either a filled TikTokPostData or error
 * details, written into Ref slots the caller owns. On success the result map is read as JSON. The
 * media list is walked to pick the video, images, audio and post type, and the results are copied
 * onto one data object. On failure the exception kind decides what goes into the code and message
 * slots and what is passed to ArrayConverter.convert. The latch is counted down last on both
 * paths, so a thread blocked on await sees the slots already written.
 */
package app.social

import app.compat.ArrayConverter
import com.synerix.android.ump.tiktok.model.TikTokPostData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class TikTokPostListener(
    val data: Ref.ObjectRef<TikTokPostData?>,
    val errorCode: Ref.ObjectRef<Any?>,
    val errorMsg: Ref.ObjectRef<String?>,
    val latch: CountDownLatch
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val json = JSONObject(task.result as Map<*, *>)
            // optString yields an empty string rather than null for missing keys, so these fields
            // are never null.
            val id = json.optString("awemeId")
            val name = json.optString("nickname")
            val avatarUrl = json.optString("avatar")
            val nickName = json.optString("uniqueId")
            val identity = json.optString("authorId")
            val desc = json.optString("title")
            val thumb = json.optString("cover")
            val musicCover = json.optString("mp3Cover")
            val musicAuthor = json.optString("mp3Author")
            val mediaArray: JSONArray? = json.optJSONArray("mediaList")
            var postType = ""
            var videoNoWater: String? = null
            var musicPlay: String? = null
            var musicName: String? = null
            val imageList = ArrayList<String>()
            // A missing or non-array mediaList gives zero iterations, leaving postType empty and
            // every media field at its default.
            val mediaCount = mediaArray?.length() ?: 0
            for (i in 0 until mediaCount) {
                val obj = mediaArray?.optJSONObject(i)
                // A non-object entry gives a null obj, so all three lookups are null and the entry
                // falls to the else branch.
                val mediaType = obj?.optString("mediaType")
                val contentUrl = obj?.optString("contentUrl")
                val contentTitle = obj?.optString("contentTitle")
                val currentMediaType = when (mediaType) {
                    "video" -> {
                        if (contentUrl != null) {
                            // A later video entry overwrites an earlier one, so the last video URL
                            // wins; the same holds for audio below.
                            videoNoWater = contentUrl
                        }
                        "video_no_water"
                    }

                    "image" -> {
                        if (contentUrl != null) {
                            imageList.add(contentUrl)
                        }
                        "image_no_water"
                    }

                    "audio" -> {
                        if (contentUrl != null) {
                            musicPlay = contentUrl
                        }
                        musicName = contentTitle
                        ""
                    }

                    else -> {
                        ""
                    }
                }
                // Only the first entry decides the post type, and only if it is video or image;
                // e.g. [audio, video] leaves postType empty.
                if (i == 0 && currentMediaType.isNotEmpty()) {
                    postType = currentMediaType
                }
            }
            // Image posts use the last image as cover: for [image A, image B] the cover is B;
            // otherwise the cover field is used.
            val coverUrl = if (postType == "image_no_water" && imageList.isNotEmpty()) {
                imageList.last().toString()
            } else {
                thumb
            }
            val videoHeader = json.optString("requestHeaders")
            val audioHeader = json.optString("requestAudioHeaders")
            data.element = TikTokPostData().apply {
                videoId = id
                noWaterMarkerVideoUrl = videoNoWater
                musicUrl = musicPlay
                authorNickName = name
                authorCoverUrl = avatarUrl
                text = desc
                this.coverUrl = coverUrl
                images = imageList
                mediaType = postType
                this.musicAuthor = musicAuthor
                this.musicCover = musicCover
                this.musicName = musicName
                authorUId = nickName
                identityId = identity
                this.videoHeader = videoHeader
                this.audioHeader = audioHeader
            }
        } else {
            val ex = task.exception
            when (ex) {
                is FirebaseFunctionsException -> {
                    val errCode = ex.code
                    val errMsg = ex.message
                    errorCode.element = errCode
                    errorMsg.element = "code=$errCode,msg=$errMsg"
                    ArrayConverter.convert(
                        "real_cause" to "code=$errCode,msg=$errMsg"
                    )
                }

                is ExecutionException -> {
                    // errorCode is left untouched here; only the message marks this case as
                    // need_retry.
                    errorMsg.element = "need_retry"
                    ArrayConverter.convert("real_cause" to "unlink_firebase")
                }

                else -> {
                    // With a null exception or message the concatenation yields the text null,
                    // e.g. code=other,msg=null.
                    errorMsg.element = "code=other,msg=" + ex?.message
                    ArrayConverter.convert(
                        "real_cause" to "code=other,msg=" + ex?.message
                    )
                }
            }
        }
        latch.countDown()
    }
}
