/*
 * Draws the home as a Compose scaffold whose bottom bar switches tabs through MainTabViewModel,
 * while each tab's page is a fragment hosted inside an AndroidView. The selected tab flows from
 * the view model into currentTab. shownTabs grows to hold every tab visited so far, and each
 * visited page stays composed, only hidden when it is not current, so fragments and their state
 * outlive a switch. TabPage gives each tab its own container and adds the fragment once that
 * container is attached to the window. The Downloads badge count comes from the view model's
 * loadingCount.
 */
package app.main.tabs

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import aigc.ui.AiGenerateFragment
import aigc.ui.AiGenerateViewModel
import app.home2.HomeFragment
import app.main.MainTabViewModel
import app.ui.actions.DownloadContainerWrapper
import instagram.video.downloader.story.saver.ig.R

/**
 * The home's three tabs (Home, AI generate, Downloads) with the bottom navigation bar. Each tab's
 * page is its fragment, added the first time the tab is shown and kept while the home lives. The
 * Downloads item carries the count of active, failed or paused tasks.
 */
@Composable
fun MainTabs() {
    val tabViewModel: MainTabViewModel = viewModel()
    val aiGenerateViewModel: AiGenerateViewModel = viewModel()
    // Collection pauses while the lifecycle is below started, so the selection can lag while the
    // screen is stopped.
    val currentTab by tabViewModel.tabIndexFlow.collectAsStateWithLifecycle()
    val loadingCount by tabViewModel.loadingCount.collectAsStateWithLifecycle()
    // The click actions compare against this state to log only real tab switches.
    val tabState = remember { mutableStateOf(currentTab) }
    // Runs after every change of currentTab, whatever caused it, so the next click compares
    // against the real current tab.
    LaunchedEffect(currentTab) {
        tabState.value = currentTab
    }
    // Tabs in the order first shown; it never shrinks, so a page once created stays composed. It
    // is remembered, not saved, so after recreation it starts again with only the current tab.
    val shownTabs = remember { mutableStateListOf<MainTab>() }
    // The check makes each tab join once; e.g. Home, then Downloads, then Home again leaves [Home,
    // Downloads].
    if (currentTab !in shownTabs) {
        shownTabs.add(currentTab)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            NavigationBar {
                NavigationBarItem(
                    selected = currentTab == MainTab.Home,
                    onClick = { NavHomeClick(tabViewModel, tabState).invoke() },
                    icon = { Icon(Icons.Filled.Home, contentDescription = null) },
                    label = { Text(stringResource(R.string.main_tab_home)) },
                )
                NavigationBarItem(
                    selected = currentTab == MainTab.AIGenerate,
                    onClick = { TabActionLambda(aiGenerateViewModel, tabViewModel, tabState, 0).invoke() },
                    icon = { Icon(Icons.Filled.Star, contentDescription = null) },
                    label = { Text(stringResource(R.string.ai_generate)) },
                )
                NavigationBarItem(
                    selected = currentTab == MainTab.Downloads,
                    onClick = { NavDownloadsClick(tabViewModel, tabState).invoke() },
                    icon = { CountBadgedIcon(Icons.Filled.List, loadingCount) },
                    label = { Text(stringResource(R.string.main_tab_downloads)) },
                )
            }
        },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // Every visited tab is composed on each pass; only the current one is visible, and the
            // rest are GONE but keep their fragments.
            for (tab in shownTabs) {
                TabPage(tab, visible = tab == currentTab)
            }
        }
    }
}

/** The icon with the task count on it; no badge while the count is 0. */
@Composable
private fun CountBadgedIcon(icon: ImageVector, count: Int) {
    BadgedBox(
        badge = {
            if (count > 0) {
                // BadgeContent draws the count inside the badge's row scope.
                Badge { BadgeContent(null, count).invoke(this) }
            }
        },
    ) {
        Icon(icon, contentDescription = null)
    }
}

/**
 * A tab's fragment in its own container. The container id survives recreation, so the fragment
 * manager puts a restored fragment back into it; a new fragment is added only when the manager
 * has none under the tab's tag.
 */
@Composable
private fun TabPage(tab: MainTab, visible: Boolean) {
    // The local context must be the FragmentActivity itself, or this cast throws
    // ClassCastException.
    val activity = LocalContext.current as FragmentActivity
    // Keyed on tab, so each tab gets its own id, generated once and restored from saved state
    // after recreation (e.g. rotation), so the new container matches the id the restored fragment
    // was added under.
    val containerId = rememberSaveable(tab) { View.generateViewId() }
    // factory runs once while this page stays composed; update runs on each recomposition, so
    // visibility follows the visible flag.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            FragmentContainerView(context).apply {
                id = containerId
                // The container must be in the window before the fragment is added to it.
                doOnAttach {
                    val manager = activity.supportFragmentManager
                    // Tags follow MainTab.index, e.g. Downloads becomes main_tab_2.
                    val tag = "main_tab_" + tab.index
                    // Skips when the manager already holds the fragment, restored or added before,
                    // and while state is saved, when a commit would throw IllegalStateException;
                    // in that case this attach adds nothing.
                    if (manager.findFragmentByTag(tag) == null && !manager.isStateSaved) {
                        // commit only schedules the transaction, so the fragment appears after
                        // this callback returns, not inside it.
                        manager.beginTransaction().add(containerId, newTabPage(tab), tag).commit()
                    }
                }
            }
        },
        update = { view -> view.visibility = if (visible) View.VISIBLE else View.GONE },
    )
}

/**
 * AIGenerate and Downloads get their own fragments; every other tab, which is Home, gets
 * HomeFragment.
 */
private fun newTabPage(tab: MainTab): Fragment = when (tab) {
    MainTab.AIGenerate -> AiGenerateFragment()
    MainTab.Downloads -> DownloadContainerWrapper()
    else -> HomeFragment()
}
