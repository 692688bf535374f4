/*
 * Maps a list index to whatever contentTypeFn returns for that item; an index outside items throws
 * IndexOutOfBoundsException from ArrayList.get.
 */
package app.membercenter.ui

import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean

class IndexedItemMapper(
    private val items: ArrayList<MemberDataBean>,
    private val contentTypeFn: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items.get(index)
        return contentTypeFn(item)
    }
}
