package media.compose

import androidx.annotation.OptIn
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import com.google.common.collect.ImmutableList

/**
 * 构建用于视频编辑任务的媒体组合。
 *
 * @param mediaItem 媒体项。
 * @param videoEffects 视频效果列表。
 *
 * @return 构建好的媒体组合 [Composition]。
 */
@OptIn(UnstableApi::class)
internal fun buildComposition(
    mediaItem: MediaItem,
    videoEffects: List<Effect>
): Composition {

    //添加视频效果
    val editedBuilder = EditedMediaItem.Builder(mediaItem).apply {
        // The second argument carries the caller's video effects, which Media3 applies in list
        // order. The first argument is always an empty list.
        val effects = Effects(
            ImmutableList.of(),
            ImmutableList.copyOf(videoEffects)
        )
        setEffects(effects)
    }
    // A single sequence holding one edited item, so the output covers only this media item.
    val composition = Composition.Builder(
        EditedMediaItemSequence.Builder(editedBuilder.build()).build()
    ).build()
    return composition
}

/** [buildComposition] for this media item. */
@OptIn(UnstableApi::class)
@JvmName("buildCompositionOf")
internal fun MediaItem.buildComposition(videoEffects: List<Effect>): Composition =
    buildComposition(this, videoEffects)
