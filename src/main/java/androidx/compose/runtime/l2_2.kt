/*
 * Holds unrelated static helpers: a composable that provides two composition locals, sift-up and
 * repeated-pop routines over a w.v_2 used as a max-heap, a parser that turns a JSON stories
 * response into an InsPostData, and a Throwable extension that attaches collected errors. The
 * parser c uses f to drop empty or "null" strings and d to pull an http(s) link from a url query
 * parameter.
 */
package androidx.compose.runtime

import android.net.Uri
import androidx.compose.runtime.tooling.DiagnosticComposeException
import app.compose.f2_2
import app.compose.yd_2
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject
import app.graphics.j0_2

object l2_2 {

	@Composable
	@JvmStatic
	fun a(color: Long, style: a3.t0_2, content: @Composable () -> Unit) {
		// Both values are seen only inside content; the style is passed to f on the value yd_2.a
		// currently holds, so nested calls build on an outer provider.
		CompositionLocalProvider(f2_2.a_5 provides j0_2(color), yd_2.a provides yd_2.a.current.f(style), content = content)
	}

	/** Pushes [value] onto the max-heap unless it already equals the first or the last element. */
	@JvmStatic
	fun b(heap: w.v_2, value: Int) {
		// Only slot 0 and slot b - 1 are compared, so an equal value stored elsewhere is still
		// pushed; an empty heap always accepts.
		if (heap.b == 0 || (heap.c(0) != value && heap.c(heap.b - 1) != value)) {
			var i: Int = heap.b
			heap.a(value)

			var parentValue: Int
			// The hole climbs while value is strictly greater than the parent at (i - 1) ushr 1,
			// and each parent moves down into it; for i = 5 the parents are 2, then 0.
			while (i > 0 && value > heap.c(i - 1 ushr 1).also { parentValue = it }) {
				heap.g(i, parentValue)
				i = i - 1 ushr 1
			}

			heap.g(i, value)
		}
	}

	@JvmStatic
	fun c(jsonString: String?): InsPostData? {
		if (jsonString != null && jsonString.isNotBlank()) {
			val json = runCatching { JSONObject(jsonString) }.getOrNull() ?: return null
			if (json.optString("status") == "success") {
				val dataObj = json.optJSONObject("data") ?: return null
				val storiesArray: JSONArray = dataObj.optJSONArray("stories") ?: return null
				// An empty array yields null; only the first story supplies the basic info and
				// owner, while every object entry becomes a node.
				if (storiesArray.length() != 0) {
					val storyObj: JSONObject = storiesArray.optJSONObject(0) ?: return null
					val data = InsPostData().apply {
						setParseClient("inflact-stories")
					}
					val basicInfo = InsPostBasicInfo()
					// optString gives an empty string for a missing key, which f turns into null,
					// so the "post_id" fallback is tried.
					basicInfo.id = f(storyObj.optString("id")) ?: f(storyObj.optString("post_id"))
					basicInfo.displayUrl = d(storyObj.optString("displayUrl")) ?: f(storyObj.optString("displayUrl"))
					val takenAt = storyObj.optLong("takenAt", 0L)
					// A takenAt of 0 or less, including a missing key, falls back to createdAt,
					// which also defaults to 0.
					basicInfo.takenAtTimestampInSeconds = if (takenAt > 0L) takenAt else storyObj.optLong("createdAt", 0L)
					basicInfo.caption = null
					basicInfo.commentCount = -1L
					basicInfo.starCount = -1L
					data.setBasicInfo(basicInfo)
					val ownerObj = storyObj.optJSONObject("owner")
					val userProfile = InsUserProfile()
					if (ownerObj != null) {
						userProfile.ownerId = f(ownerObj.optString("pk"))
							?: f(ownerObj.optString("id"))
						userProfile.userName = f(ownerObj.optString("username"))
						userProfile.fullName = f(ownerObj.optString("full_name"))
						userProfile.profilePicUrl = f(ownerObj.optString("profile_pic_url"))
						userProfile.isPrivate = ownerObj.optBoolean("is_private", false)
					}
					data.setUserProfile(userProfile)
					val nodes = ArrayList<InsPostDataNode>(storiesArray.length())
					for (i in 0 until storiesArray.length()) {
						val item = storiesArray.optJSONObject(i) ?: continue
						val node = InsPostDataNode()
						val isVideo = item.optBoolean("isVideo", false) || item.optInt("mediaType", 0) == 2
						node.isVideo = isVideo
						node.itemId = f(item.optString("id")) ?: f(item.optString("post_id"))

						var displayUrl = f(item.optString("displayUrl"))
						var videoUrl = f(item.optString("videoUrl"))
						val downloadUrl = f(item.optString("downloadUrl"))
						if (isVideo) {
							// Media link order: a url parameter inside videoUrl, then one inside
							// downloadUrl, then videoUrl and downloadUrl as given.
							val extractedVideo = d(videoUrl) ?: d(downloadUrl)
							node.mediaUrl = extractedVideo ?: videoUrl ?: downloadUrl
							node.displayUrl = d(displayUrl) ?: displayUrl
						} else {
							node.mediaUrl = ""
							val extractedImage = d(displayUrl) ?: d(downloadUrl)
							node.displayUrl = extractedImage ?: displayUrl ?: downloadUrl
						}
						nodes.add(node)
					}
					if (nodes.isNotEmpty()) {
						data.setNodes(nodes)
						return data
					}
					// Reached only when no array entry was a JSON object, because every object
					// yields a node.
					return null
				} else {
					return null
				}
			} else {
				return null
			}
		} else {
			return null
		}
	}

	@JvmStatic
	fun d(url: String?): String? {
		if (url != null && url.isNotBlank()) {
			return runCatching {
				val param = Uri.parse(url).getQueryParameter("url")
				if (param != null) {
					if (param.isNotBlank() && (param.startsWith("http://") || param.startsWith("https://"))) param else null
				} else {
					null
				}
			}.getOrNull()
		} else {
			return null
		}
	}

	/** Removes every copy of the current maximum from the heap and returns that maximum. */
	@JvmStatic
	fun e(heap: w.v_2): Int {
		val size: Int = heap.b
		val max: Int = heap.c(0)

		// Each pass writes heap.d() into slot 0, calls heap.f with heap.b - 1 and sifts the new
		// root down, until the root differs from max or heap.b is 0.
		while (heap.b != 0 && heap.c(0) == max) {
			heap.g(0, heap.d())
			heap.f(heap.b - 1)
			val count: Int = heap.b
			val half: Int = count ushr 1

			var index = 0
			while (index < half) {
				val current: Int = heap.c(index)
				val rightIndex: Int = (index + 1) * 2
				val leftIndex: Int = rightIndex - 1
				val leftValue: Int = heap.c(leftIndex)
				if (rightIndex < count) {
					val rightValue: Int = heap.c(rightIndex)
					// The right child wins only when strictly greater than the left; on a tie or
					// with no right child, the left is compared with current.
					if (rightValue > leftValue) {
						if (rightValue > current) {
							heap.g(index, rightValue)
							heap.g(rightIndex, current)
							index = rightIndex
							continue
						}
						break
					}
				}

				if (leftValue <= current) {
					break
				}

				heap.g(index, leftValue)
				heap.g(leftIndex, current)
				index = leftIndex
			}
		}

		return max
	}

	@JvmStatic
	fun f(value: String?): String? {
		// Rejects null, blank text and the literal "null" that optString returns for a JSON null.
		return value.takeIf { !it.isNullOrBlank() && it != "null" }
	}

	@JvmStatic
	fun Throwable.g(func: () -> List<*>): Boolean {
		// With a DiagnosticComposeException already suppressed, func is not called, so repeated
		// calls attach at most one.
		if (this.suppressedExceptions.any { it is DiagnosticComposeException }) {
			return false
		} else {
			var hasErrors = false
			// If func throws, its exception is attached instead, but false is returned because
			// hasErrors was never set.
			val exception: Throwable? = try {
				val errors: List<*> = func()
				hasErrors = errors.isNotEmpty()
				if (errors.isNotEmpty()) {
					DiagnosticComposeException(errors)
				} else {
					null
				}
			} catch (error: Throwable) {
				error
			}

			if (exception != null) {
				this.addSuppressed(exception)
			}
			return hasErrors
		}
	}
}
