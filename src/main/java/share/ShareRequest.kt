/*
 * Mutable share settings; defaults send one file of any type without a chooser.
 */
package share

import android.net.Uri

class ShareRequest {

    var uris: ArrayList<Uri>?=null
    var mimeType: String ="*/*"
    var multiple: Boolean = false
    var text: String?=null
    var packageName: String?=null
    var chooser: Boolean = false
}
