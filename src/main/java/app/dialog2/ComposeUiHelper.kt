/*
 * Supplies composable helpers: a back arrow that mirrors under right-to-left layout, a converter
 * from an HTML string resource to a styled AnnotatedString, and a color lookup from a theme
 * attribute. The helpers share no state, and each reads composition locals or resources when
 * called. The HTML converter keeps its parse and its span conversion in remember blocks, so each
 * reruns only when its input changes.
 */
package app.dialog2

import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import instagram.video.downloader.story.saver.ig.R

object ComposeUiHelper {

    @Composable
    fun BackIcon(modifier: Modifier, color: Color) {
        Box(modifier, contentAlignment = Alignment.Center) {
            // 在 RTL 布局下水平镜像箭头
            val scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f
            // The tint recolors the drawable to the caller's color, and a scaleX of -1 flips it
            // about its center while it stays 24 dp square.
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow_left),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color),
                modifier = Modifier
                    .size(24.dp)
                    .scale(scaleX = scaleX, scaleY = 1f)
            )
        }
    }


    /**
     * Formats the resource with the arguments before parsing, so any markup inside an argument is
     * parsed as HTML too.
     */
    @Composable
    fun formatHtmlString(@StringRes id: Int, vararg formatArgs: Any): AnnotatedString {
        val htmlText = stringResource(id, *formatArgs)
        val spanned = remember(htmlText) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        }

        // Span offsets index spanned.toString(), which is appended whole at position 0, so they
        // apply to the builder unchanged.
        return remember(spanned) {
            buildAnnotatedString {
                // 先添加纯文本部分
                append(spanned.toString())

                // 遍历Spanned中的所有标记，并应用样式
                spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                    val start = spanned.getSpanStart(span)
                    val end = spanned.getSpanEnd(span)
                    // Only these cases add a style; other span types, and StyleSpans with any
                    // other style, are dropped. For example, <b> yields StyleSpan(BOLD) and <u>
                    // yields UnderlineSpan.
                    when (span) {
                        is StyleSpan -> when (span.style) {
                            Typeface.BOLD -> addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold),
                                start,
                                end
                            )

                            Typeface.ITALIC -> addStyle(
                                SpanStyle(fontStyle = FontStyle.Italic),
                                start,
                                end
                            )

                            Typeface.BOLD_ITALIC -> addStyle(
                                SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    fontStyle = FontStyle.Italic
                                ), start, end
                            )
                        }

                        is UnderlineSpan -> addStyle(
                            SpanStyle(textDecoration = TextDecoration.Underline),
                            start,
                            end
                        )

                        is ForegroundColorSpan -> addStyle(
                            SpanStyle(color = Color(span.foregroundColor)),
                            start,
                            end
                        )
                    }
                }
            }
        }
    }


    /**
     * Resolves the attribute against the current theme, following references, and reads
     * typedValue.data as an ARGB int. The Boolean from resolveAttribute is ignored, so when the
     * theme lacks the attribute, data keeps its default of 0 and the result is transparent.
     */
    @Composable
    fun resolveThemeColor(@AttrRes attrResId: Int): Color {
        val context = LocalContext.current
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        return Color(typedValue.data)
    }

}
