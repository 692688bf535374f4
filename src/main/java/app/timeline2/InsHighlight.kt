/*
 * Holds one highlight's ids, optional name and head URL, and uploader username, all fixed once in
 * init, plus a mutable set of timeline strings that starts empty.
 */
package app.timeline2

class InsHighlight(highlightId: String, timelineId: String, highlightName: String?, headUrl: String?, upUsername: String) {
    val highlightId: String
    val timelineId: String
    val highlightName: String?
    val headUrl: String?
    val upUsername: String
    val timelineListSet = HashSet<String>()

    init {
        this.highlightId = highlightId
        this.timelineId = timelineId
        this.highlightName = highlightName
        this.headUrl = headUrl
        this.upUsername = upUsername
    }

    override fun toString(): String {
        // isUse, insUpUser and timelineDataList are printed as fixed text, not read from fields.
        return "InsTimelineHighlight(highlightId='$highlightId'" +
                ", timelineId='$timelineId', highlightName=$highlightName" +
                ", headUrl=$headUrl, upUsername='$upUsername', isUse=false" +
                ", insUpUser=null, timelineDataList=null" +
                ", timelineListSet=$timelineListSet)"
    }
}
