/*
 * Draw lambda that draws the layout's content only while visible is true.
 */
package app.dialog2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ContentOverlayDrawer(val visible: MutableState<Boolean>) :
  (ContentDrawScope) -> Unit {
  override fun invoke(p1: ContentDrawScope) {
    if (visible.value) {
      p1.drawContent()
    }
  }
}
