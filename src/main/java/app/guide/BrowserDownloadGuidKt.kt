/*
 * Builds a tabbed guide of download steps and shows it in a dialog. GUIDE_SECTIONS holds five
 * ordered sections, each made of steps with a title, an optional tip and an image. GuidDialog
 * wraps HowDownloadGuid in a full-width dialog, and HowDownloadGuid owns one pager state that
 * drives both the tab row and a horizontal pager. Page i of that pager renders GuidPage for
 * GUIDE_SECTIONS[i], so the pager's page count and the section list must stay the same length.
 */
@file:JvmName("BrowserDownloadGuidKt")

package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import widget.AppButton
import icon.PainterIcon
import androidx.compose.ui.text.font.FontWeight
import image.ResourceImage
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.launch
import app.theme.LocalAppColorScheme

/**
 * The index text is shown as written before each step title, not derived from list position, so
 * the account section's steps read 1, 2, 1, 2. Section order must match the five tab strings in
 * HowDownloadGuid, because the pager looks sections up by page number.
 */
val GUIDE_SECTIONS =
	listOf(
		BrowserGuidData(
			titleRes = R.string.guid_browser_download,
			items =
				listOf(
					BrowserGuidItem(
						index = "1",
						titleRes = R.string.guid_browser_login_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_login,
					),
					BrowserGuidItem(
						index = "2",
						titleRes = R.string.guid_browser_step2_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_browser_download,
					),
					BrowserGuidItem(
						index = "3",
						titleRes = R.string.guid_browser_step3_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_download,
					),
				),
		),
		BrowserGuidData(
			titleRes = R.string.guid_browser_batch_download,
			items =
				listOf(
					BrowserGuidItem(
						index = "1",
						titleRes = R.string.guid_browser_login_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_login,
					),
					BrowserGuidItem(
						index = "2",
						titleRes = R.string.guid_browser_batch_step2_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_batch_download,
					),
					BrowserGuidItem(
						index = "3",
						titleRes = R.string.guid_browser_batch_step3_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_batch_download_se,
					),
				),
		),
		BrowserGuidData(
			titleRes = R.string.guid_browser_search_download,
			items =
				listOf(
					BrowserGuidItem(
						index = "1",
						titleRes = R.string.guid_browser_login_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_login,
					),
					BrowserGuidItem(
						index = "2",
						titleRes = R.string.guid_browser_search_step2_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_search_download,
					),
					BrowserGuidItem(
						index = "3",
						titleRes = R.string.guid_browser_batch_step2_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_batch_download,
					),
					BrowserGuidItem(
						index = "4",
						titleRes = R.string.guid_browser_batch_step3_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_batch_download_se,
					),
				),
		),
		BrowserGuidData(
			titleRes = R.string.guid_browser_ig_saved_download,
			items =
				listOf(
					BrowserGuidItem(
						index = "1",
						titleRes = R.string.guid_browser_login_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_login,
					),
					BrowserGuidItem(
						index = "2",
						titleRes = R.string.guid_browser_saved_step2_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_save_download,
					),
					BrowserGuidItem(
						index = "3",
						titleRes = R.string.guid_browser_batch_step2_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_batch_download,
					),
					BrowserGuidItem(
						index = "4",
						titleRes = R.string.guid_browser_batch_step3_title,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_batch_download_se,
					),
				),
		),
		BrowserGuidData(
			titleRes = R.string.browser_guild_account,
			items =
				listOf(
					BrowserGuidItem(
						index = "1",
						titleRes = R.string.browser_guild_account_tip1,
						tipRes = R.string.browser_guild_account_step1_tip,
						guidDrawable = R.drawable.browser_guid_account_1,
					),
					BrowserGuidItem(
						index = "2",
						titleRes = R.string.browser_guild_account_tip2,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_account_2,
					),
					BrowserGuidItem(
						index = "1",
						titleRes = R.string.browser_guild_account_tip3,
						tipRes = R.string.browser_guild_account_step2_tip,
						guidDrawable = R.drawable.browser_guid_account_3,
					),
					BrowserGuidItem(
						index = "2",
						titleRes = R.string.browser_guild_account_tip4,
						tipRes = null,
						guidDrawable = R.drawable.browser_guid_account_4,
					),
				),
		),
	)

/**
 * Both the close icon and the Got it button call onDismissRequest; close is passed as a no-op, so
 * reaching the end of a step list never dismisses this dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuidDialog(
	data: GuidDefaultData?,
	onDismissRequest: () -> Unit,
) {
	// A null data composes nothing, so no dialog appears.
	data ?: return
	val colorScheme = LocalAppColorScheme.current
	// Turning off usePlatformDefaultWidth lets the content span the window instead of the
	// platform's narrower dialog width.
	BasicAlertDialog(
		onDismissRequest = onDismissRequest,
		properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
	) {
		// BasicAlertDialog draws no surface of its own, so this background gives the guide an
		// opaque backdrop in the tab row colour.
		Box(modifier = Modifier.background(colorScheme.tabRowColor)) {
			// The empty close lambda means GuidPage's end-of-list callback does nothing in this
			// dialog.
			HowDownloadGuid(
				data = data,
				onClick = onDismissRequest,
				close = {},
			)
		}
	}
}

/**
 * Lists the steps of one guide section; calls [next] once the list can no longer scroll forward.
 */
@Composable
fun GuidPage(
	data: List<BrowserGuidItem>,
	next: () -> Unit,
) {
	val colorScheme = LocalAppColorScheme.current
	val listState = rememberLazyListState()
	// derivedStateOf limits recomposition to moments when the boolean flips, not every scroll
	// frame. A list short enough to fit on screen cannot scroll forward, so it counts as at the
	// end as soon as it lays out.
	val isAtEnd by remember {
		derivedStateOf {
			listState.canScrollForward.not()
		}
	}
	// Keyed on isAtEnd, the effect runs again only when the value changes, so next fires once on
	// each arrival at the end. It fires again if the user scrolls back and returns.
	LaunchedEffect(isAtEnd) {
		if (isAtEnd) next()
	}
	LazyColumn(
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth(),
		state = listState,
	) {
		items(data) { item ->
			Column(modifier = Modifier.fillMaxWidth()) {
				// Only steps with a tipRes get the lead-in text. In GUIDE_SECTIONS these are the
				// first and third account steps.
				item.tipRes?.let { tipRes ->
					Text(
						text = stringResource(tipRes),
						color = colorScheme.textColor,
						fontSize = 15.sp,
						fontWeight = FontWeight.Medium,
					)
					Spacer(Modifier.height(8.dp))
				}
				Row {
					// Renders the index followed by a dot, e.g. "2." before the step title.
					Text(
						text = "${item.index}.",
						color = colorScheme.textColor,
						fontSize = 15.sp,
					)
					Text(
						text = stringResource(item.titleRes),
						color = colorScheme.textColor,
						fontSize = 15.sp,
					)
				}
				Spacer(Modifier.height(8.dp))
				// The aspect ratio sets height from width, so a 350dp-wide image is about 188dp
				// tall. The content description is empty.
				ResourceImage(
					Modifier
						.padding(horizontal = 4.dp)
						.fillMaxWidth()
						.aspectRatio(1.8571428f)
						.align(Alignment.CenterHorizontally),
					item.guidDrawable,
					"",
				)
				// Gap between consecutive steps.
				Spacer(Modifier.height(24.dp))
			}
		}
	}
}

/**
 * onClick handles user dismissal from the close icon and the button. close is forwarded as next to
 * every page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowDownloadGuid(
	data: GuidDefaultData,
	onClick: () -> Unit,
	close: () -> Unit,
) {
	val colorScheme = LocalAppColorScheme.current

	// Only the size of this list is used, as the pager's page count. It has five entries, and
	// GUIDE_SECTIONS has five sections. A larger count would make GUIDE_SECTIONS[page] throw for
	// the extra pages.
	val list = listOf(
		stringResource(R.string.guid_browser_download),
		stringResource(R.string.guid_browser_batch_download),
		stringResource(R.string.guid_browser_search_download),
		stringResource(R.string.guid_browser_ig_saved_download),
		stringResource(R.string.browser_guild_account),
	)
	val scope = rememberCoroutineScope()
	// The guide opens on the section chosen by data.defaultIndex.
	val rememberTabState = rememberPagerState(initialPage = data.defaultIndex) {
		list.size
	}
	val tabScrollState = rememberScrollState(data.defaultIndex)
	// Reading currentPage here recomposes this function whenever the pager settles on another
	// page. That keeps the selected tab and the indicator in step with swipes.
	val currentPage = rememberTabState.currentPage

	Column {
		Box(
			modifier = Modifier
				.padding(start = 24.dp, end = 10.dp)
				.fillMaxWidth()
				.height(48.dp)
				.padding(top = 8.dp),
		) {
			Text(
				text = stringResource(R.string.how_to_download),
				modifier = Modifier.align(Alignment.CenterStart),
				color = colorScheme.textColor,
				fontSize = 20.sp,
				fontWeight = FontWeight.Bold,
			)
			PainterIcon(
				modifier = Modifier
					.align(Alignment.CenterEnd)
					.clickable { onClick() },
				painter = painterResource(R.drawable.ic_close),
				colorFilter = ColorFilter.tint(colorScheme.textColor),
			)
		}
		// Container and content colours are the same, so tab text colour is set explicitly on each
		// Text. The divider is also drawn in the container colour.
		PrimaryScrollableTabRow(
			selectedTabIndex = currentPage,
			scrollState = tabScrollState,
			containerColor = colorScheme.tabRowColor,
			contentColor = colorScheme.tabRowColor,
			edgePadding = 0.dp,
			indicator = {
				TabRowDefaults.PrimaryIndicator(
					modifier = Modifier.tabIndicatorOffset(currentPage),
					height = 2.dp,
					color = colorScheme.textColor,
				)
			},
			divider = {
				HorizontalDivider(color = colorScheme.tabRowColor)
			},
		) {
			// Tab i is selected when the pager is on page i; tapping it moves the pager there.
			GUIDE_SECTIONS.forEachIndexed { index, section ->
				Tab(
					selected = currentPage == index,
					text = {
						Text(
							text = stringResource(section.titleRes),
							color = colorScheme.textColor,
						)
					},
					onClick = {
						scope.launch {
							// animateScrollToPage suspends, so it runs in the composition-bound
							// scope and is cancelled if this function leaves the composition.
							rememberTabState.animateScrollToPage(index)
						}
					},
				)
			}
		}
		// weight(1f) gives the pager all height left between the header and the button row.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.fillMaxHeight()
				.weight(1f)
				.padding(top = 18.dp),
		) {
			// Each page composes its own GuidPage, with its own list state and end-of-list
			// detection.
			HorizontalPager(
				state = rememberTabState,
				modifier = Modifier.fillMaxSize(),
				userScrollEnabled = true,
			) { page ->
				GuidPage(
					data = GUIDE_SECTIONS[page].items,
					next = close,
				)
			}
		}
		Box(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.fillMaxWidth()
				.padding(top = 24.dp, bottom = 16.dp),
		) {
			// Got it dismisses through the same onClick as the close icon.
			AppButton(
				title = stringResource(R.string.got_it),
				backgroundColor = colorScheme.buttonColor,
				height = 48.dp,
				onDismissRequest = onClick,
			)
		}
	}
}
