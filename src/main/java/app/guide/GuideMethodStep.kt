/*
 * One guide step's description, image and icon ids, plus rich-text flag.
 */
package app.guide

data class GuideMethodStep(
    val desc: Int,
    val imgRes: Int,
    val descIconRes: Int,
    val isDescRichText: Boolean,
)
