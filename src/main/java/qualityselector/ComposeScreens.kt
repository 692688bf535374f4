@file:Suppress("UNCHECKED_CAST")

package qualityselector

import app.download.EventAgent
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.lazy.layout.w1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t4_2
import androidx.compose.runtime.u3_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.k2_2
import app.compose.yd_2
import download.DownloadActions
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import modifiers.ClickModifiers
import palette.Palette
import settings.SettingsActions
import app.theme.AppColorScheme as AppColors
import theme.ThemeLocals
import app.main.MainViewModel
import widgets.AppBottomSheet
import widgets.CloseButton
import app.ui.components.PrimaryButton

object ComposeScreens {

    @JvmStatic
    fun MediaTypeBadge(type: gr.b_2, padding: Float, composer: Composer, changed: Int) {
        val composer2 = composer.x(-1490065736)
        val dirty = (if (composer2.changedInstance(type)) 32 else 16) or changed
        if (composer2.C(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier = androidx.compose.ui.Modifier.Companion
            val alignment = androidx.compose.ui.Alignment.TopEnd
            MediaTypeIcon(
                androidx.compose.foundation.layout.g_2.l(
                    androidx.compose.foundation.layout.f_2.f(
                        androidx.compose.foundation.layout.b_2.a.h(modifier, alignment),
                        padding
                    ),
                    16f
                ),
                type,
                composer2,
                dirty and 0x70
            )
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = MediaTypeBadgeRestart(type, padding, changed)
        }
    }

    @JvmStatic
    fun QualitySelectorSheet(
        media: QualityMedia,
        variants: List<QualityVariant>,
        onDownload: (Int) -> Unit,
        onAutoDownloadSettingClick: () -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composer2 = composer.x(-1760447239)
        val flags = changed or (if (composer2.changed(media)) 4 else 2) or (if (composer2.changedInstance(variants)) 32 else 16) or
            (if (composer2.changedInstance(onDownload)) 256 else 128) or (if (composer2.changedInstance(onAutoDownloadSettingClick)) 2048 else 1024)
        val dirty = (if (composer2.changedInstance(onDismiss)) 16384 else 8192) or flags
        if (composer2.C(dirty and 1, (dirty and 0x2493) != 9362)) {
            AppBottomSheet.show(
                !variants.isEmpty(),
                l1.g_2.c(
                    300508374,
                    composer2,
                    QualitySelectorSheetContent(media, variants, onDownload, onAutoDownloadSettingClick, onDismiss)
                ),
                onDismiss,
                false,
                false,
                composer2,
                ((dirty shr 6) and 0x380) or 0x30,
                24
            )
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = QualitySelectorSheetRestart(media, variants, onDownload, onAutoDownloadSettingClick, onDismiss, changed)
        }
    }

    @JvmStatic
    fun MediaTypeIcon(modifier: androidx.compose.ui.Modifier, type: gr.b_2, composer: Composer, changed: Int) {
        val composer2 = composer.x(1334768515)
        val dirty = (if (composer2.changed(modifier)) 4 else 2) or changed or (if (composer2.changedInstance(type)) 32 else 16)
        if (composer2.C(dirty and 1, (dirty and 0x13) != 18)) {
            a0.y0_2.a(
                v2.c_2.a(
                    if (type.d(gr.b_2.n)) {
                        R.drawable.ic_label_video
                    } else if (type.d(gr.b_2.o) || !type.d(gr.b_2.m)) {
                        R.drawable.ic_label_photo
                    } else {
                        R.drawable.ic_audio
                    },
                    0,
                    composer2
                ),
                null,
                modifier,
                null,
                null,
                0f,
                null,
                composer2,
                ((dirty shl 6) and 0x380) or 0x30,
                120
            )
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = MediaTypeIconRestart(modifier, type, changed)
        }
    }

    @JvmStatic
    fun UserInfoRow(
        avatarUrl: String,
        name: String,
        spacing: Float,
        fontSize: Long,
        composer: Composer,
        changed: Int,
    ) {
        var currentSpacing = spacing
        var currentFontSize = fontSize
        val composer2 = composer.x(335642322)
        val dirty = changed or (if (composer2.changed(avatarUrl)) 4 else 2) or (if (composer2.changed(name)) 32 else 16) or 0xd80
        if (composer2.C(dirty and 1, (dirty and 0x493) != 1170)) {
            currentSpacing = 4f
            currentFontSize = l00.d_2.e(14)
            val colors = composer2.Q(ThemeLocals.LocalAppColors) as AppColors
            val modifier = androidx.compose.ui.Modifier.Companion
            val rowModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0f, 0f, 36f, 0f, 11)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val measurePolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer2, 48)
            val keyHash = composer2.N()
            val locals = composer2.T()
            val materialized = androidx.compose.ui.c_2.c(composer2, rowModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            t4_2.a(composer2, measurePolicy, p2.g_2.a_2.f)
            t4_2.a(composer2, locals, p2.g_2.a_2.e_4)
            val setKeyHash = p2.g_2.a_2.g
            if (composer2.R || composer2.rememberedValue() != keyHash) {
                androidx.appcompat.widget.d_2.c(keyHash, composer2, keyHash, setKeyHash)
            }
            t4_2.a(composer2, materialized, p2.g_2.a_2.d_4)
            cb.v_2.b(
                avatarUrl,
                null,
                fr.f_2.b(androidx.compose.foundation.layout.g_2.l(modifier, 24f), q0.f_2.a),
                null,
                composer2,
                (dirty and 0xe) or 0x30,
                4088
            )
            w1_2.d(composer2, androidx.compose.foundation.layout.g_2.p(modifier, currentSpacing))
            yd_2.c(
                name, null, colors.textPrimary, null, currentFontSize, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, null, composer2, ((dirty shr 3) and 0xe) or 0x6000, 24960, 241642
            )
            composer2.Y(true)
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = UserInfoRowRestart(avatarUrl, name, currentSpacing, currentFontSize, changed)
        }
    }

    @JvmStatic
    fun QualityOptions(
        media: QualityMedia,
        variants: List<QualityVariant>,
        onDownload: (Int) -> Unit,
        onAutoDownloadSettingClick: () -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composer2 = composer.x(77414062)
        val dirty = changed or (if (composer2.changed(media)) 4 else 2) or (if (composer2.changedInstance(variants)) 32 else 16) or
            (if (composer2.changedInstance(onDownload)) 256 else 128) or (if (composer2.changedInstance(onAutoDownloadSettingClick)) 2048 else 1024) or
            (if (composer2.changedInstance(onDismiss)) 16384 else 8192)
        if (composer2.C(dirty and 1, (dirty and 0x2493) != 9362)) {
            val colors = composer2.Q(ThemeLocals.LocalAppColors) as AppColors
            val variantsChanged = composer2.changed(variants)
            var selectedSlot = composer2.rememberedValue()
            val empty = Composer.Empty
            if (variantsChanged || selectedSlot == empty) {
                // Preselect the default variant, else the first one that is neither saved nor VIP-only
                val defaultVariant = variants.firstOrNull { it.isDefault }
                val initialIndex = if (defaultVariant == null) {
                    variants.indexOfFirst { !it.isDownloaded && !it.isVip }.takeIf { it >= 0 } ?: -1
                } else {
                    variants.indexOf(defaultVariant)
                }
                selectedSlot = u3_2.a(initialIndex)
                composer2.updateRememberedValue(selectedSlot)
            }
            val selectedIndex = selectedSlot as androidx.compose.runtime.u1_2
            val modifier = androidx.compose.ui.Modifier.Companion
            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.j(
                    androidx.compose.foundation.layout.g_2.c(modifier, 1f),
                    0f,
                    0f,
                    0f,
                    32f,
                    7
                ),
                colors.background,
                androidx.compose.ui.graphics.RectangleShape
            )
            val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer2.N()
            val boxLocals = composer2.T()
            val boxMaterialized = androidx.compose.ui.c_2.c(composer2, boxModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(composer2, boxPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(composer2, boxLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            if (composer2.R || composer2.rememberedValue() != boxKeyHash) {
                androidx.appcompat.widget.d_2.c(boxKeyHash, composer2, boxKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(composer2, boxMaterialized, setModifier)
            CloseButton.show(onDismiss, 0f, composer2, 6 or ((dirty shr 9) and 0x70))
            val columnModifier = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.layout.g_2.c(modifier, 1f),
                16f,
                0f,
                2
            )
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer2, 0)
            val columnKeyHash = composer2.N()
            val columnLocals = composer2.T()
            val columnMaterialized = androidx.compose.ui.c_2.c(composer2, columnModifier)
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            t4_2.a(composer2, columnPolicy, setMeasurePolicy)
            t4_2.a(composer2, columnLocals, setLocals)
            if (composer2.R || composer2.rememberedValue() != columnKeyHash) {
                androidx.appcompat.widget.d_2.c(columnKeyHash, composer2, columnKeyHash, setKeyHash)
            }
            t4_2.a(composer2, columnMaterialized, setModifier)
            MediaInfo(media, composer2, dirty and 0xe)
            val title = com.vungle.ads.internal.util.d_2.a(modifier, 24f, composer2, R.string.download_options, composer2)
            val titleSize = l00.d_2.e(14)
            val titleWeight = e3.q_2.j
            yd_2.c(
                title, null, colors.textPrimary, null, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer2, 1597440, 0, 262058
            )
            w1_2.d(composer2, androidx.compose.foundation.layout.g_2.d(modifier, 12f))
            val currentIndex = selectedIndex.o()
            val selectChanged = composer2.changed(selectedIndex) or composer2.changedInstance(variants)
            var onSelect = composer2.rememberedValue()
            if (selectChanged || onSelect == empty) {
                onSelect = SelectVariantAction(variants, selectedIndex)
                composer2.updateRememberedValue(onSelect)
            }
            VariantGrid(currentIndex, dirty and 0x70, composer2, variants, onSelect as (Int) -> Unit)
            val downloadText = com.vungle.ads.internal.util.d_2.a(modifier, 30f, composer2, net.garrimex.R.string.download, composer2)
            val downloadChanged = composer2.changedInstance(variants) or composer2.changed(selectedIndex) or ((dirty and 0x380) == 256)
            var onDownloadClick = composer2.rememberedValue()
            if (downloadChanged || onDownloadClick == empty) {
                onDownloadClick = DownloadSelectedAction(variants, selectedIndex, onDownload)
                composer2.updateRememberedValue(onDownloadClick)
            }
            PrimaryButton.show(
                null, downloadText, null, 0L, 0L, null, 0L, 0f, 0L, 0L, onDownloadClick as () -> Unit, composer2, 0, 0,
                4093
            )
            w1_2.d(composer2, androidx.compose.foundation.layout.g_2.d(modifier, 20f))
            AutoDownloadSettingTip(onAutoDownloadSettingClick, composer2, 6 or ((dirty shr 6) and 0x70))
            composer2.Y(true)
            composer2.Y(true)
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = QualityOptionsRestart(media, variants, onDownload, onAutoDownloadSettingClick, onDismiss, changed)
        }
    }

    @JvmStatic
    fun MediaThumbnail(media: QualityMedia, composer: Composer, changed: Int) {
        val composer2 = composer.x(1851673718)
        val dirty = if ((changed and 6) == 0) {
            (if (composer2.changed(media)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer2.C(dirty and 1, (dirty and 3) != 2)) {
            val modifier = androidx.compose.ui.Modifier.Companion
            val boxModifier = fr.f_2.b(androidx.compose.foundation.layout.g_2.l(modifier, 88f), q0.f_2.b(8f))
            val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val keyHash = composer2.N()
            val locals = composer2.T()
            val materialized = androidx.compose.ui.c_2.c(composer2, boxModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            t4_2.a(composer2, boxPolicy, p2.g_2.a_2.f)
            t4_2.a(composer2, locals, p2.g_2.a_2.e_4)
            val setKeyHash = p2.g_2.a_2.g
            if (composer2.R || composer2.rememberedValue() != keyHash) {
                androidx.appcompat.widget.d_2.c(keyHash, composer2, keyHash, setKeyHash)
            }
            t4_2.a(composer2, materialized, p2.g_2.a_2.d_4)
            cb.v_2.b(media.thumbnailUrl, null, androidx.compose.foundation.layout.g_2.c, androidx.compose.ui.layout.ContentScale.Crop, composer2, 1573296, 4024)
            val duration = media.durationSeconds
            val secondsPerMinute = 60f
            val hours = (duration / secondsPerMinute / secondsPerMinute).toInt()
            val remainder = duration - hours * 3600
            val minutes = (remainder / secondsPerMinute).toInt()
            val seconds = (remainder - minutes * 60).toInt()
            val durationText = ia.b_2.b(
                if (hours > 0) (hours.toString() + ":") else "",
                if (minutes < 10) ("" + minutes) else minutes.toString(),
                ":",
                if (seconds < 10) ("" + seconds) else seconds.toString()
            )
            val textColor = x1.j0_2.d
            val textSize = l00.d_2.e(12)
            val textWeight = e3.q_2.j
            val alignment = androidx.compose.ui.Alignment.BottomEnd
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.h(modifier, alignment)
            val labelInset = 4f
            yd_2.c(
                durationText,
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.f_2.j(alignedModifier, 0f, 0f, labelInset, labelInset, 3),
                        Palette.durationLabelBackground,
                        q0.f_2.b(labelInset)
                    ),
                    3f,
                    1f
                ),
                textColor, null, textSize, null, textWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                1597824, 0, 262056
            )
            val videoType = gr.b_2.n
            MediaTypeBadge(videoType, labelInset, composer2, 390)
            composer2.Y(true)
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = MediaThumbnailRestart(media, changed)
        }
    }

    @JvmStatic
    fun MediaInfo(media: QualityMedia, composer: Composer, changed: Int) {
        val composer2 = composer.x(-786248370)
        val dirty = if ((changed and 6) == 0) {
            (if (composer2.changed(media)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer2.C(dirty and 1, (dirty and 3) != 2)) {
            val colors = composer2.Q(ThemeLocals.LocalAppColors) as AppColors
            val modifier = androidx.compose.ui.Modifier.Companion
            val rowModifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.c(modifier, 1f),
                0f,
                16f,
                0f,
                0f,
                13
            )
            val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer2, 0)
            val rowKeyHash = composer2.N()
            val rowLocals = composer2.T()
            val rowMaterialized = androidx.compose.ui.c_2.c(composer2, rowModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(composer2, rowPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(composer2, rowLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            if (composer2.R || composer2.rememberedValue() != rowKeyHash) {
                androidx.appcompat.widget.d_2.c(rowKeyHash, composer2, rowKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(composer2, rowMaterialized, setModifier)
            MediaThumbnail(media, composer2, dirty and 0xe)
            val spacing = 8f
            w1_2.d(composer2, androidx.compose.foundation.layout.g_2.p(modifier, spacing))
            val columnModifier = androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.layout.g_2.c(modifier, 1f),
                88f
            )
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.Start, composer2, 6)
            val columnKeyHash = composer2.N()
            val columnLocals = composer2.T()
            val columnMaterialized = androidx.compose.ui.c_2.c(composer2, columnModifier)
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            t4_2.a(composer2, columnPolicy, setMeasurePolicy)
            t4_2.a(composer2, columnLocals, setLocals)
            if (composer2.R || composer2.rememberedValue() != columnKeyHash) {
                androidx.appcompat.widget.d_2.c(columnKeyHash, composer2, columnKeyHash, setKeyHash)
            }
            t4_2.a(composer2, columnMaterialized, setModifier)
            UserInfoRow(media.avatarUrl, media.userName, 0f, 0L, composer2, 0)
            w1_2.d(composer2, androidx.compose.foundation.layout.g_2.d(modifier, spacing))
            val caption = media.caption ?: ""
            yd_2.c(
                caption, null, colors.textSecondary, null, l00.d_2.e(14), null, null, 0L, null, null, 0L, 2, false, 2, 0,
                null, null, composer2, 24576, 24960, 241642
            )
            composer2.Y(true)
            composer2.Y(true)
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = MediaInfoRestart(media, changed)
        }
    }

    @JvmStatic
    fun VariantGrid(
        selectedIndex: Int,
        changed: Int,
        composer: Composer,
        variants: List<QualityVariant>,
        onSelectIndex: (Int) -> Unit,
    ) {
        val composer2 = composer.x(327179866)
        val flags = (if (composer2.changed(selectedIndex)) 4 else 2) or changed
        val dirty = (if ((changed and 0x30) == 0) flags or (if (composer2.changedInstance(variants)) 32 else 16) else flags) or
            (if (composer2.changedInstance(onSelectIndex)) 256 else 128)
        if (composer2.C(dirty and 1, (dirty and 0x93) != 146)) {
            val columns = l0.b_2.a_2(3)
            val spacing = 8f
            val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
            val contentChanged = ((dirty and 0xe) == 4) or composer2.changedInstance(variants) or ((dirty and 0x380) == 256)
            var content = composer2.rememberedValue()
            if (contentChanged || content == Composer.Empty) {
                content = VariantGridContent(variants, selectedIndex, onSelectIndex)
                composer2.updateRememberedValue(content)
            }
            l0.h_2.a(
                columns, null, null, null, horizontalArrangement, verticalArrangement, null, false, null,
                content as VariantGridContent, composer2, 1769472, 926
            )
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = VariantGridRestart(selectedIndex, changed, variants, onSelectIndex)
        }
    }

    @JvmStatic
    fun VariantItem(
        variant: QualityVariant,
        isSelected: Boolean,
        index: Int,
        onSelectIndex: (Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val isDownloaded = variant.isDownloaded
        val composer2 = composer.x(-1827706162)
        var dirty = if ((changed and 6) == 0) {
            (if (composer2.changed(variant)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer2.changed(isSelected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer2.changed(index)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer2.changedInstance(onSelectIndex)) 2048 else 1024)
        }
        if (composer2.C(dirty and 1, (dirty and 0x493) != 1170)) {
            val colors = composer2.Q(ThemeLocals.LocalAppColors) as AppColors
            val cardColor = c1.i0_2.d(if (colors.isDark()) 4281545011L else 4294637562L)
            val modifier = androidx.compose.ui.Modifier.Companion
            val cardModifier = androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.layout.g_2.c(modifier, 1f),
                68f
            )
            val cornerRadius = 8f
            val clippedModifier = fr.f_2.b(cardModifier, q0.f_2.b(cornerRadius))
            val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
            var onClick = composer2.rememberedValue()
            if (clickChanged || onClick == Composer.Empty) {
                onClick = VariantClickAction(variant, onSelectIndex, index)
                composer2.updateRememberedValue(onClick)
            }
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                ClickModifiers.noRippleClickable(clippedModifier, null, false, onClick as () -> Unit, 5),
                cardColor,
                androidx.compose.ui.graphics.RectangleShape
            )
            val smallSpacing = 2f
            val borderedModifier = a0.p_2.a(
                backgroundModifier,
                smallSpacing,
                if (isSelected) colors.accent else cardColor,
                q0.f_2.b(cornerRadius)
            )
            val topStart = androidx.compose.ui.Alignment.TopStart
            val boxPolicy = i0.f_2.d(topStart, false)
            val boxKeyHash = composer2.N()
            val boxLocals = composer2.T()
            val boxMaterialized = androidx.compose.ui.c_2.c(composer2, borderedModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(composer2, boxPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(composer2, boxLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            if (composer2.R || composer2.rememberedValue() != boxKeyHash) {
                androidx.appcompat.widget.d_2.c(boxKeyHash, composer2, boxKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(composer2, boxMaterialized, setModifier)
            val contentModifier = androidx.compose.foundation.layout.g_2.s(
                androidx.compose.foundation.layout.g_2.u(
                    androidx.compose.foundation.layout.f_2.j(modifier, 0f, 0f, 0f, if (isDownloaded) 0f else 11f, 7),
                    3
                ),
                3
            )
            val centerAlignment = androidx.compose.ui.Alignment.BottomCenter
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val alignedContent = boxScope.h(contentModifier, centerAlignment)
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer2, 0)
            val columnKeyHash = composer2.N()
            val columnLocals = composer2.T()
            val columnMaterialized = androidx.compose.ui.c_2.c(composer2, alignedContent)
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            t4_2.a(composer2, columnPolicy, setMeasurePolicy)
            t4_2.a(composer2, columnLocals, setLocals)
            if (composer2.R || composer2.rememberedValue() != columnKeyHash) {
                androidx.appcompat.widget.d_2.c(columnKeyHash, composer2, columnKeyHash, setKeyHash)
            }
            t4_2.a(composer2, columnMaterialized, setModifier)
            val centeredHorizontally = HorizontalAlignElement(androidx.compose.ui.Alignment.CenterHorizontally)
            val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer2, 0)
            val rowKeyHash = composer2.N()
            val rowLocals = composer2.T()
            val rowMaterialized = androidx.compose.ui.c_2.c(composer2, centeredHorizontally)
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            t4_2.a(composer2, rowPolicy, setMeasurePolicy)
            t4_2.a(composer2, rowLocals, setLocals)
            if (composer2.R || composer2.rememberedValue() != rowKeyHash) {
                androidx.appcompat.widget.d_2.c(rowKeyHash, composer2, rowKeyHash, setKeyHash)
            }
            t4_2.a(composer2, rowMaterialized, setModifier)
            val label = variant.label.uppercase()
            val labelColor = if (isDownloaded) colors.textPrimary else colors.textSecondary
            val labelWeight = e3.q_2.j
            val labelSize = l00.d_2.e(16)
            val labelStyle = a3.t0_2(0L, 0L, null, null, null, 0L, 0, 0, 0L, 16777215)
            yd_2.c(
                label, VerticalAlignElement(), labelColor, null, labelSize, null, labelWeight, 0L, null, null, 0L, 0,
                false, 0, 0, null, labelStyle, composer2, 1597440, 12582912, 130984
            )
            if (variant.isVip) {
                composer2.startReplaceGroup(-507256061)
                w1_2.d(composer2, androidx.compose.foundation.layout.g_2.p(modifier, smallSpacing))
                a0.y0_2.a(
                    v2.c_2.a(R.drawable.icon_vip_use, 6, composer2),
                    "",
                    androidx.compose.foundation.layout.g_2.l(modifier, 14f).m0(VerticalAlignElement()),
                    null,
                    null,
                    0f,
                    null,
                    composer2,
                    48,
                    120
                )
            } else {
                composer2.startReplaceGroup(-524096780)
            }
            composer2.Y(false)
            composer2.Y(true)
            w1_2.d(composer2, androidx.compose.foundation.layout.g_2.d(modifier, smallSpacing))
            if (isDownloaded) {
                composer2.startReplaceGroup(1404742444)
                SavedQualityIcon(composer2, 6)
                composer2.Y(false)
            } else {
                composer2.startReplaceGroup(1404814860)
                val description = variant.description
                val descriptionSize = l00.d_2.e(12)
                yd_2.c(
                    description, null, colors.textPrimary, null, descriptionSize, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, a3.t0_2(0L, 0L, null, null, null, 0L, 0, 0, 0L, 16777215), composer2, 24576,
                    12582912, 131050
                )
                composer2.Y(false)
            }
            composer2.Y(true)
            if (!isDownloaded) {
                composer2.startReplaceGroup(1044960810)
                val indicatorModifier = boxScope.h(
                    androidx.compose.foundation.layout.g_2.u(
                        androidx.compose.foundation.layout.g_2.s(modifier, 3),
                        3
                    ),
                    androidx.compose.ui.Alignment.TopEnd
                )
                val indicatorPolicy = i0.f_2.d(topStart, false)
                val indicatorKeyHash = composer2.N()
                val indicatorLocals = composer2.T()
                val indicatorMaterialized = androidx.compose.ui.c_2.c(composer2, indicatorModifier)
                composer2.startReusableNode()
                if (composer2.R) {
                    composer2.z(nodeFactory)
                } else {
                    composer2.useNode()
                }
                t4_2.a(composer2, indicatorPolicy, setMeasurePolicy)
                t4_2.a(composer2, indicatorLocals, setLocals)
                if (composer2.R || composer2.rememberedValue() != indicatorKeyHash) {
                    androidx.appcompat.widget.d_2.c(indicatorKeyHash, composer2, indicatorKeyHash, setKeyHash)
                }
                t4_2.a(composer2, indicatorMaterialized, setModifier)
                SelectionIndicator.show(modifier, null, 0f, isSelected, null, composer2, ((dirty shl 6) and 0x1c00) or 6, 22)
                composer2.Y(true)
            } else {
                composer2.startReplaceGroup(1027290190)
            }
            composer2.Y(false)
            composer2.Y(true)
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = VariantItemRestart(variant, isSelected, index, onSelectIndex, changed)
        }
    }

    @JvmStatic
    fun QualitySelectorDialog(
        changed: Int,
        composer: Composer,
        settingsViewModel: SettingsViewModel,
        mainViewModel: MainViewModel,
    ) {
        val composer2 = composer.x(1674102752)
        val dirty = (if (composer2.changedInstance(settingsViewModel)) 4 else 2) or changed or (if (composer2.changedInstance(mainViewModel)) 32 else 16)
        if (composer2.C(dirty and 1, (dirty and 0x13) != 18)) {
            val context = composer2.Q(AndroidCompositionLocals_androidKt.b_5) as Context
            val state = n6.b_2.c(mainViewModel.qualityDialogState, null, composer2, 0, 7).value as QualityDialogState?
            if (state == null) {
                composer2.startReplaceGroup(35164345)
            } else {
                composer2.startReplaceGroup(35164346)
                val key = state.id
                var effect = composer2.rememberedValue()
                val empty = Composer.Empty
                if (effect == empty) {
                    val logPopupView: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                        EventAgent.logEvent("fhd_popup_view", null)
                    }
                    effect = logPopupView
                    composer2.updateRememberedValue(effect)
                }
                androidx.compose.runtime.v0_2.d(composer2, key, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val media = state.media
                val variants = state.variants
                val downloadChanged = composer2.changedInstance(context) or composer2.changedInstance(mainViewModel)
                var downloadSlot = composer2.rememberedValue()
                if (downloadChanged || downloadSlot == empty) {
                    downloadSlot = DownloadActions(2, context, mainViewModel)
                    composer2.updateRememberedValue(downloadSlot)
                }
                val onDownload = downloadSlot as (Int) -> Unit
                val settingsChanged = composer2.changedInstance(settingsViewModel)
                var settingsSlot = composer2.rememberedValue()
                if (settingsChanged || settingsSlot == empty) {
                    settingsSlot = SettingsActions(settingsViewModel, 3)
                    composer2.updateRememberedValue(settingsSlot)
                }
                val onAutoDownloadSettingClick = settingsSlot as () -> Unit
                val closeChanged = composer2.changedInstance(mainViewModel) or composer2.changedInstance(state)
                var closeSlot = composer2.rememberedValue()
                if (closeChanged || closeSlot == empty) {
                    closeSlot = CloseDialogAction(mainViewModel, state)
                    composer2.updateRememberedValue(closeSlot)
                }
                QualitySelectorSheet(media, variants, onDownload, onAutoDownloadSettingClick, closeSlot as () -> Unit, composer2, 0)
            }
            composer2.Y(false)
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = QualitySelectorDialogRestart(changed, settingsViewModel, mainViewModel)
        }
    }

    @JvmStatic
    fun SavedQualityIcon(composer: Composer, changed: Int) {
        val composer2 = composer.x(571824659)
        if (composer2.C(changed and 1, (changed and 3) != 2)) {
            a0.y0_2.a(
                v2.c_2.a(R.drawable.ic_quality_saved, 6, composer2),
                null,
                androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.Modifier.Companion, 24f)
                    .m0(HorizontalAlignElement(androidx.compose.ui.Alignment.CenterHorizontally)),
                null,
                null,
                0f,
                null,
                composer2,
                48,
                120
            )
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = SavedQualityIconRestart()
        }
    }

    @JvmStatic
    fun AutoDownloadSettingTip(onClick: () -> Unit, composer: Composer, changed: Int) {
        val composer2 = composer.x(-1089860329)
        val columnScope = i0.r_2.a
        var dirty = if ((changed and 6) == 0) {
            (if (composer2.changed(columnScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer2.changedInstance(onClick)) 32 else 16)
        }
        if (composer2.C(dirty and 1, (dirty and 0x13) != 18)) {
            val colors = composer2.Q(ThemeLocals.LocalAppColors) as AppColors
            val modifier = androidx.compose.ui.Modifier.Companion
            val wrappedModifier = androidx.compose.foundation.layout.g_2.u(modifier, 3)
            val centeredModifier = wrappedModifier.m0(HorizontalAlignElement(androidx.compose.ui.Alignment.CenterHorizontally))
            val clickChanged = (dirty and 0x70) == 32
            var clickAction = composer2.rememberedValue()
            if (clickChanged || clickAction == Composer.Empty) {
                clickAction = k2_2(onClick, 2)
                composer2.updateRememberedValue(clickAction)
            }
            val clickableModifier = ClickModifiers.noRippleClickable(centeredModifier, null, false, clickAction as () -> Unit, 5)
            val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer2, 0)
            val keyHash = composer2.N()
            val locals = composer2.T()
            val materialized = androidx.compose.ui.c_2.c(composer2, clickableModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            composer2.startReusableNode()
            if (composer2.R) {
                composer2.z(nodeFactory)
            } else {
                composer2.useNode()
            }
            t4_2.a(composer2, rowPolicy, p2.g_2.a_2.f)
            t4_2.a(composer2, locals, p2.g_2.a_2.e_4)
            val setKeyHash = p2.g_2.a_2.g
            if (composer2.R || composer2.rememberedValue() != keyHash) {
                androidx.appcompat.widget.d_2.c(keyHash, composer2, keyHash, setKeyHash)
            }
            t4_2.a(composer2, materialized, p2.g_2.a_2.d_4)
            val tip = cr.i_2.f(composer2, R.string.auto_download_setting_tip)
            val tipSize = l00.d_2.e(13)
            val tipColor = colors.accent
            yd_2.c(
                tip, VerticalAlignElement(), tipColor, null, tipSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer2, 24576, 0, 262120
            )
            val arrow = v2.c_2.a(R.drawable.common_ic_arrow_right, 6, composer2)
            val arrowColor = colors.accent
            val arrowTint = x1.y_2(arrowColor, 5)
            a0.y0_2.a(
                arrow,
                "",
                androidx.compose.foundation.layout.g_2.l(modifier, 18f).m0(VerticalAlignElement()),
                null,
                null,
                0f,
                arrowTint,
                composer2,
                48,
                56
            )
            composer2.Y(true)
        } else {
            composer2.skipToGroupEnd()
        }
        val scope = composer2.a0()
        if (scope != null) {
            scope.d = AutoDownloadSettingTipRestart(changed, onClick)
        }
    }

    /** Forwards the selected grid index to the item's selection callback. */
    class SelectIndexCallback(
        onSelectIndex: (Int) -> Unit,
    ) : (Int) -> Unit {
        val onSelectIndex: (Int) -> Unit = onSelectIndex

        override fun invoke(index: Int) {
            onSelectIndex.invoke(index)
        }
    }

    /** Content type lookup for the variant grid; every item has the same (null) type. */
    class ItemLookup(
        val items: List<*>,
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            items[index]
            return null
        }
    }

    /** Renders one variant cell of the grid. */
    class VariantItemContent(
        val variants: List<*>,
        val selectedIndex: Int,
        val onSelectIndex: (Int) -> Unit,
    ) : (l0.u_2, Int, Composer, Int) -> Unit {
        override fun invoke(itemScope: l0.u_2, index: Int, composer: Composer, changed: Int) {
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(itemScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if (composer.C(dirty and 1, (dirty and 0x93) != 146)) {
                val item = variants[index]
                val itemFlags = dirty and 0x7e
                val variant = item as QualityVariant
                composer.startReplaceGroup(1796637840)
                val isSelected = selectedIndex == index
                val callback = onSelectIndex
                val callbackChanged = composer.changed(callback)
                var selectCallback = composer.rememberedValue()
                if (callbackChanged || selectCallback == Composer.Empty) {
                    selectCallback = SelectIndexCallback(callback)
                    composer.updateRememberedValue(selectCallback)
                }
                VariantItem(variant, isSelected, index, selectCallback as (Int) -> Unit, composer, (itemFlags shl 3) and 0x380)
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
