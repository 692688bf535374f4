/*
 * Returns FhdManager's FHD post data for the url, suspending until it is ready.
 */
package app.parse

import com.synerix.android.ump.ins.data.InsPostData

suspend fun pickFhdData(url: String): InsPostData? {
    return FhdManager.getFhdPostData(url)
}
