/*
 * Holds one uploader's name, optional id, full name, picture URL and fan count, plus an isUse flag
 * that starts false.
 */
package app.timeline2

class InsUpUser(userName: String, userId: String?, fullName: String?, profilePicUrl: String?, fansCount: Long?) {
    val userName: String
    /**
     * Id, full name and picture URL are var and can be replaced after construction; userName and
     * fansCount cannot.
     */
    var userId: String? = null
    var fullName: String? = null
    var profilePicUrl: String? = null
    val fansCount: Long?
    var isUse = false

    init {
        this.userName = userName
        this.userId = userId
        this.fullName = fullName
        this.profilePicUrl = profilePicUrl
        this.fansCount = fansCount
    }

    override fun toString(): String {
        return "InsUpUser(userName='$userName', userId=$userId, fullName=$fullName" +
                ", profilePicUrl=$profilePicUrl, fansCount=$fansCount, isUse=$isUse)"
    }
}
