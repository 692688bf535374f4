package app.timeline2

class InsTimeline(timelineId: String, userUnique: String, type: Int, label: String?) {
    val timelineId: String
    var label: String? = null
    var upUser: InsUpUser? = null
    val userUnique: String
    val type: Int
    var timelineDataList: ArrayList<InsTimelineData>? = null
    /**
     * A HashSet, so each timeline id is kept once however often it is added.
     */
    val timelineIds = HashSet<String>()

    /** label, the cursor of the next page, under the name the timeline loader reads it by. */
    val nextMaxId: String? get() = label

    /** userUnique under the name the table stores it by. */
    val userKey: String get() = userUnique

    init {
        this.timelineId = timelineId
        this.userUnique = userUnique
        this.type = type
        this.label = label
    }

    /**
     * isUse is fixed text here, not a field; the list size prints as null when no list is set.
     */
    override fun toString(): String {
        return "InsTimeline(timelineId='$timelineId'" +
                ", userUnique='$userUnique', type=$type, isUse=false" +
                ", timelineDataList: ${timelineDataList?.size ?: null})"
    }

}
