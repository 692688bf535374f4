/*
 * Binding contract whose bind(image) does nothing by default, so implementers override it only
 * when they show images.
 */
package app.ui.binding2

import app.imageloader.ImageBitmap

/**
 * 视图绑定接口，默认不处理图片
 */
interface ViewBinder {
    fun bind(image: ImageBitmap) {}
}
