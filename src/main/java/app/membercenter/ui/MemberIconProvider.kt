/*
 * Returns the icon of the item at index, reading the same filtered list that the grid's other
 * helpers use.
 */
package app.membercenter.ui

import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean

class MemberIconProvider(private val members: ArrayList<MemberDataBean>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (members.get(index)).icon
}
