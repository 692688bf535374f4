/*
 * One function class doing two jobs picked by tag. Tag 0 treats payload as the hot-template view
 * model and copies a non-blank image URL into its state, returning Unit; any other tag treats
 * payload as a Uri and arg as a Context and returns a new ImageView that Glide fills with that
 * image.
 */
package app.home

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import aigc.hottemplate.AigcHotTemplateViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.blankj.utilcode.util.SizeUtils

class ImageLoadLambda(val payload: Any?, val tag: Int) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        when (tag) {
            0 -> {
                val viewModel = payload as AigcHotTemplateViewModel
                val imageUrl = arg as String?
                if (!imageUrl.isNullOrBlank()) {
                    viewModel.mutableImageUrl.value = imageUrl
                }
            }
            else -> {
                val uri = payload as Uri
                val context = arg as Context
                return ImageView(context).apply {
                    // The view size is raw pixels, 360 by 360, while the corner radius is 8dp
                    // converted to pixels.
                    layoutParams = ViewGroup.LayoutParams(360, 360)
                    Glide.with(context)
                        .asDrawable()
                        .load(uri)
                        .apply(
                            RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(8f)))
                        )
                        .into(this)
                }
            }
        }
        return Unit
    }
}
