/*
 * Pairs an Int resource id with a String naming an animation resource.
 */
package app.floating.model

data class GuideData(val resId: Int, val animationRes: String)
