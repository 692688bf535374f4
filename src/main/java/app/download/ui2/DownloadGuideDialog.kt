/*
 * Shows a modal guide on how to download, with one tab and one swipeable page for each guide, and
 * a footer for feedback, opening Instagram and the terms text. DownloadGuideDialog builds a fixed
 * list of three guides and passes it to GuideScreen. GuideScreen owns a pager state that the tab
 * row, the pager and the Instagram button all share. Tapping a tab animates the pager, and swiping
 * moves the tab highlight, because both read the same currentPage. Both the header close icon and
 * the Instagram button close the dialog through the caller's onDismiss.
 */
package app.download.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.Image
import androidx.compose.ui.layout.ContentScale
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.launch
import app.core.AppLauncher
import app.dialog2.AutoSizeConfig
import app.dialog2.StyledTextField
import app.dialog2.termsPolicyText
import app.events.GuideType
import app.guide.GuideData
import app.guide.GuideDefaults
import app.guide.GuideMethodStep
import app.theme.LocalAppColorScheme
import dimens.textSp as ssp
import ui.modifier.debouncedClickable

/**
 * Shows the guide only while isOpen is true. The caller hides it by flipping isOpen, because
 * dismiss requests only call onDismiss and do not change any state here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadGuideDialog(
    onDismiss: () -> Unit,
    isOpen: Boolean
) {
    // Returning early composes nothing, so the dialog leaves the screen on the next recomposition
    // after isOpen turns false.
    if (!isOpen) return

    // Turning off the platform default width lets the dialog span the screen, so GuideScreen's
    // 30dp horizontal padding sets the side margins instead.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // This order sets both the tab order and the pager page order. The list is rebuilt on
        // every recomposition of the dialog content.
        // The built-in guides (no IGTV guide exists).
        val guides = listOf(
            GuideDefaults.thirdGuide.value as GuideData,
            GuideDefaults.firstGuide.value as GuideData,
            GuideDefaults.secondGuide.value as GuideData
        )

        // GuideScreen passes a Boolean when it closes. This wrapper drops it, so every close path
        // reaches onDismiss the same way.
        GuideScreen(guides = guides, onDismiss = { onDismiss() })
    }
}

/**
 * Lays out the steps in a vertically scrolling column. Each step is a StepItem, then an 8dp gap,
 * then its image scaled with Fit to the full width and at least 100dp tall.
 */
@Composable
fun PageContent(
    modifier: Modifier,
    steps: List<GuideMethodStep>
) {

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        steps.forEachIndexed { index, model ->
            StepItem(index, model)

            Spacer(modifier = Modifier.height(8.dp))
            val imgRes = model.imgRes
            Image(
                painter = painterResource(imgRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp)
                    .heightIn(min = 100.dp),
                contentScale = ContentScale.Fit
            )
            // The extra 24dp gap follows only the first step. With three steps, the gap appears
            // between step 0 and step 1 only.
            if (index == 0) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * The guides list must not be empty. The Instagram button reads guides[pagerState.currentPage],
 * which would throw on an empty list.
 */
@Composable
fun GuideScreen(guides: List<GuideData>, onDismiss: (Boolean) -> Unit) {
    val theme = LocalAppColorScheme.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // The page count comes from a lambda, so three guides give pages 0 to 2. The state is
    // remembered across recompositions, so the selected page survives them.
    val pagerState = rememberPagerState(pageCount = { guides.size })

    // Height is capped at 600dp. The pager box takes weight 1f, so it gets whatever the header,
    // tabs and footer leave, and long content scrolls inside a page instead of growing the dialog.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 600.dp)
            .padding(horizontal = 30.dp)
            .background(
                color = theme.dialogBg,
                shape = RoundedCornerShape(24.dp)
            )
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Header
        GuideHeader(onClose = { onDismiss(true) })

        // The tabs highlight pagerState.currentPage. A tap launches animateScrollToPage in the
        // remembered scope, because that call suspends and cannot run straight from the click.
        Spacer(modifier = Modifier.height(18.dp))

        // Tab Navigation
        GuideList(
            modifier = Modifier
                .fillMaxWidth(),
            guideList = guides,
            selectedIndex = pagerState.currentPage,
            onClickIndex = { index ->
                scope.launch { pagerState.animateScrollToPage(index) }
            }
        )

        // Content Pager
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(bottom = 8.dp)
        ) {
            // Each page shows the methods of the guide at the same index, so page order matches
            // the order of the list passed in.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                userScrollEnabled = true
            ) { page ->
                GuideSectionList(
                    modifier = Modifier
                        .fillMaxSize(),
                    sections = guides[page].methods
                )
            }
        }

        // Footer
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(R.string.tutorial_did_not_help),
                fontSize = 13.ssp,
                color = theme.primary,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .debouncedClickable {
                        // Sends a feedback email with a fixed recipient and subject through
                        // sendEmail on the current Context.
                        context.sendEmail(
                            toEmail = "feedback@app.example",
                            subject = "Không xem được video hướng dẫn tải với version 1.0.7"
                        )
                    }
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Background is applied before padding, so the 12dp padding falls inside the rounded
            // primary fill around the label.
            Text(
                text = stringResource(R.string.open_ins),
                fontSize = 17.ssp,
                color = Color.White,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = theme.primary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(12.dp)
                    .wrapContentSize(Alignment.Center)
                    .debouncedClickable {
                        // Logs the open from the dialog with the showing guide's type, then
                        // opens Instagram.
                        AppLauncher.openInstagramFrom(context, GuideType.HOW_TO_USE_DIALOG, guides[pagerState.currentPage].insLinkType)
                        // The page index is read when the click happens, so the link type matches
                        // the page showing at the moment of the tap. Passing true closes the
                        // dialog.
                        onDismiss.invoke(true)
                    }
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The terms and policy text sits below the main button at 10 ssp.
            termsPolicyText(
                modifier = Modifier.fillMaxWidth(),
                fontSize = 10.ssp
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Places the title on the left and a close icon on the right. Tapping the icon calls onClose,
 * which GuideScreen maps to onDismiss(true).
 */
@Composable
fun GuideHeader(onClose: () -> Unit) {
    val theme = LocalAppColorScheme.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title starts at 20 ssp and shrinks to fit one line. The title takes the remaining
        // width, leaving room for the 24dp close icon.
        StyledTextField(
            text = stringResource(R.string.how_to_download),
            autoSizeConfig = AutoSizeConfig(20.ssp),
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            color = theme.mainText,
            fontWeight = FontWeight.W700
        )

        // A null content description leaves the close icon without an accessibility label.
        Icon(
            painter = painterResource(R.drawable.ic_close_white),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .debouncedClickable { onClose() },
            tint = theme.iconTint
        )
    }
}
