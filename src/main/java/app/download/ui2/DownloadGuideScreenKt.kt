/*
 * Builds the "how to download" guide screen in Compose: a title bar, a row of tabs, a horizontal
 * pager with one page per GuideData, and a bottom button with the terms text. The tabs and the
 * pager share one PagerState. Tapping a tab animates the pager to that index, and the pager's
 * current page decides which tab is highlighted and is passed to the button's click action. Each
 * page lists a guide's methods as numbered sections, each with a bordered box of steps and images.
 * A step description is either formatted HTML or, when flagged as rich text, HTML parsed into
 * spans whose {name} placeholders become inline icons.
 */
@file:JvmName("DownloadGuideScreenKt")

package app.download.ui2

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import app.dialog2.ComposeUiHelper.formatHtmlString
import app.dialog2.termsPolicyText
import app.guide.GuideData
import app.guide.GuideMethod
import app.guide.GuideMethodStep
import app.guide.GuideViewModel
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.launch
import app.theme.LocalAppColorScheme
import app.compose.ui2.ClickableButton
import app.compose.ui2.TitleBarWithIcon

/**
 * Draws one tab label that runs onClick when tapped. Selected tabs use 5dp bottom padding plus a
 * 5dp indicator bar, and unselected tabs use 10dp padding, so both come to 10dp and tab heights
 * stay equal. IntrinsicSize.Max makes the column as wide as the text, so the indicator centers
 * under it.
 */
@Composable
fun RowScope.GuideItem(selected: Boolean, name: String, onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clickable is applied before padding, so the padded area is part of the touch target too.
        Text(
            text = name,
            modifier = Modifier.clickable(onClick = onClick)
                .padding(start = 8.dp, end = 8.dp, bottom = if (selected) 5.dp else 10.dp),
            color = if (selected) colors.mainText else colors.grayText,
            fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
        )
        if (selected) {
            // Indicator under the selected tab
            Box(Modifier.size(24.dp, 5.dp).background(colors.primary, CircleShape))
        }
    }
}

/**
 * Draws one tab per guide, highlighting the one whose index equals selectedIndex, and reports the
 * tapped index. The divider is emitted after the Row in the caller's layout, so it sits below the
 * tabs rather than inside them.
 */
@Composable
fun GuideList(modifier: Modifier, guideList: List<GuideData>, selectedIndex: Int, onClickIndex: (Int) -> Unit) {
    val colors = LocalAppColorScheme.current
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        guideList.forEachIndexed { index, guide ->
            GuideItem(index == selectedIndex, stringResource(guide.nameRes)) { onClickIndex(index) }
        }
    }
    HorizontalDivider(thickness = 1.dp, color = colors.divider)
}

/**
 * Needs a pager page count equal to guideConfigs.size; the page index selects both the tab and the
 * guide shown.
 */
@Composable
fun DownloadGuideScreen(
    viewModel: GuideViewModel,
    modifier: Modifier,
    guideConfigs: List<GuideData>,
    insType: String,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // With insType "audio" the pager opens on the last guide, otherwise on the first; with three
    // configs and "audio" it starts on page 2.
    val pagerState = rememberPagerState(
        initialPage = if (insType == "audio") guideConfigs.size - 1 else 0
    ) { guideConfigs.size }
    // Reading currentPage here recomposes the screen when the user swipes, which moves the tab
    // highlight and updates the button action.
    val currentPage = pagerState.currentPage
    Column(modifier.fillMaxSize()) {
        val title = stringResource(R.string.how_to_download)
        TitleBarWithIcon(
            Modifier.fillMaxWidth(),
            painterResource(R.mipmap.auc_ic_back_arrow),
            title,
            0.dp,
            onBackClick
        )
        // animateScrollToPage suspends, so it runs in a scope tied to this composition.
        GuideList(Modifier.fillMaxWidth(), guideConfigs, currentPage) { index ->
            scope.launch { pagerState.animateScrollToPage(index) }
        }
        // weight(1f) gives the pager the height left between the tabs and the bottom column, so
        // the button stays on screen.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(bottom = 8.dp)
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = true
            ) { page ->
                GuideSectionList(Modifier, guideConfigs[page].methods)
            }
        }
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(16.dp))
            // The click handler is rebuilt on each recomposition with the page current at that
            // time.
            ClickableButton(
                text = stringResource(R.string.open_ins),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                onClick = HowToUseClickAction(viewModel, context, guideConfigs, currentPage)
            )
            Spacer(Modifier.height(12.dp))
            termsPolicyText(Modifier.fillMaxWidth())
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Shows the section number through the method_xx string; index 0 displays as 1. Start alignment
 * keeps the colored background only as wide as the text.
 */
@Composable
fun ColumnScope.StepNumberLabel(index: Int) {
    val colors = LocalAppColorScheme.current
    Text(
        text = stringResource(R.string.method_xx, (index + 1).toString()),
        modifier = Modifier
            .align(Alignment.Start)
            .background(colors.primary, RoundedCornerShape(4.dp))
            .padding(4.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
fun ColumnScope.SectionHeader(titleRes: Int) {
    val colors = LocalAppColorScheme.current
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.align(Alignment.Start),
        color = colors.mainText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Renders "n. " followed by the step description. Rich-text steps go through span parsing and icon
 * substitution, and plain steps are passed to formatHtmlString.
 */
@Composable
fun StepItem(index: Int, step: GuideMethodStep) {
    val colors = LocalAppColorScheme.current
    Row(verticalAlignment = Alignment.Top) {
        Text(
            text = "${index + 1}. ",
            color = colors.mainText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        if (step.isDescRichText) {
            // Only the name "icon" has a drawable. A placeholder with any other name, such as
            // {arrow}, still gets a 16sp slot, but the lookup returns null and the slot stays
            // blank.
            val icons = mapOf<String, @Composable () -> Unit>(
                "icon" to {
                    Icon(
                        painter = painterResource(step.descIconRes),
                        contentDescription = null,
                        tint = colors.mainText
                    )
                }
            )
            val html = stringResource(step.desc, *emptyArray<Any>())
            // Keyed on the HTML string, so parsing runs again only when the resource text changes.
            val spanned: Spanned = remember(html) { Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) }
            val text = spanned.toString()
            // Placeholders like {name} (letters, digits and '_') are replaced by inline icons
            val placeholders = remember(text) {
                val result = ArrayList<Pair<IntRange, String>>()
                var start = 0
                // Scans left to right, pairing each '{' with the next '}'. In "Tap {icon} then {a
                // b}" only (4..9, "icon") is kept, because the space rejects "{a b}". "{}" is
                // skipped as empty. Since scanning resumes after the '}', "{ {x}" yields the name
                // " {x", which is rejected, and the inner {x} is never tested.
                while (start < text.length) {
                    val open = text.indexOf('{', start)
                    // An unmatched '{', or no more braces, ends the scan, and the rest stays
                    // literal text.
                    if (open == -1) {
                        break
                    }
                    val close = text.indexOf('}', open)
                    if (close == -1) {
                        break
                    }
                    if (close > open + 1) {
                        val name = text.substring(open + 1, close)
                        if (name.all { it.isLetterOrDigit() || it == '_' }) {
                            // The range includes both braces, so the whole placeholder is replaced
                            // later.
                            result.add(open..close to name)
                        }
                    }
                    start = close + 1
                }
                result
            }
            // Copies the text between placeholders literally and turns each placeholder into an
            // inline-content marker.
            val builder = AnnotatedString.Builder()
            val inlineContent = LinkedHashMap<String, InlineTextContent>()
            var last = 0
            for ((range, name) in placeholders) {
                if (last < range.first) {
                    builder.append(text.substring(last, range.first))
                }
                // Repeated names map to the same id, so the map holds one entry per distinct name
                // and every occurrence reuses it.
                val id = "inline_$name"
                builder.appendInlineContent(id, "[icon]")
                inlineContent[id] = InlineTextContent(
                    Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                ) {
                    icons[name]?.invoke()
                }
                // Resumes copying just after the closing brace.
                last = range.last + 1
            }
            // Appends any text after the last placeholder.
            if (last < text.length) {
                builder.append(text.substring(last))
            }
            // Carry over the HTML styles, except those touching a placeholder
            for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
                val spanStart = spanned.getSpanStart(span)
                val spanEnd = spanned.getSpanEnd(span)
                // Drops a span if it overlaps any placeholder's inclusive range. A bold span
                // ending at 4 next to a placeholder at 4..9 is kept (4 < 4 fails). One ending at 5
                // is dropped.
                if (placeholders.any { (range, _) -> range.first < spanEnd && range.last >= spanStart }) {
                    continue
                }
                // Only bold, italic, bold-italic, underline and foreground-color spans are carried
                // over; other span types are ignored.
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> builder.addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            spanStart,
                            spanEnd
                        )
                        Typeface.ITALIC -> builder.addStyle(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            spanStart,
                            spanEnd
                        )
                        Typeface.BOLD_ITALIC -> builder.addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                            spanStart,
                            spanEnd
                        )
                    }
                    is UnderlineSpan -> builder.addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline),
                        spanStart,
                        spanEnd
                    )
                    is ForegroundColorSpan -> builder.addStyle(
                        SpanStyle(color = Color(span.foregroundColor)),
                        spanStart,
                        spanEnd
                    )
                }
            }
            // inlineContent supplies the composables for the ids added while building the text.
            Text(
                text = builder.toAnnotatedString(),
                color = colors.mainText,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                inlineContent = inlineContent
            )
        } else {
            // Plain steps get no icon substitution.
            Text(
                text = formatHtmlString(step.desc),
                color = colors.mainText,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * Each pager page is a vertically scrolling column. Each method gets a number label, a title and a
 * bordered box that lists its steps, each step with its image.
 */
@Composable
fun GuideSectionList(modifier: Modifier, sections: List<GuideMethod>) {
    val colors = LocalAppColorScheme.current
    Column(
        modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        sections.forEachIndexed { index, method ->
            Spacer(Modifier.height(16.dp))
            // Gives 16dp above the first section and 32dp between later ones.
            if (index > 0) {
                Spacer(Modifier.height(16.dp))
            }
            StepNumberLabel(index)
            Spacer(Modifier.height(8.dp))
            val steps = method.steps
            SectionHeader(method.title)
            Spacer(Modifier.height(10.dp))
            Column(
                Modifier
                    .border(1.dp, colors.divider, RoundedCornerShape(16.dp))
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                steps.forEachIndexed { stepIndex, step ->
                    StepItem(stepIndex, step)
                    Spacer(Modifier.height(8.dp))
                    // The image spans the box width minus 16dp on each side. FillWidth scales its
                    // height to keep the aspect ratio, with a floor of 100dp.
                    Image(
                        painter = painterResource(step.imgRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .heightIn(min = 100.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    // The 38dp gap goes only between steps, not after the last one.
                    if (stepIndex != steps.lastIndex) {
                        Spacer(Modifier.height(38.dp))
                    }
                }
            }
        }
    }
}
