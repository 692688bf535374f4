/*
 * Composables for the app's home tab. HomeScreen wraps everything in a bottom-sheet scaffold whose
 * peek height comes from comparing two measured heights. It hosts the link input, home layout,
 * promo banner, feedback and tutorial buttons, and a link-parse dialog that opens when a shared or
 * pasted URL arrives. State flows in from view models and global holders such as MainStateHolder,
 * NetworkStatusMonitor and ProductConfig. User taps go back as actions or method calls on those
 * view models. Two pieces of state, pasteUrl and shareUrl, are written by two independent sources,
 * and the dialog stays up until pasteUrl is cleared.
 */
package app.home

import ads.platform.AdPlatform
import app.advert.AdvertHelper
import app.analytics.Analytics
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ui.modifier.debouncedClickable
import home.ads.ComposeBanner
import coil3.compose.AsyncImage
import dimens.Dimens
import emptyhome.EmptyHomeScreen
import emptyhome.StyleAHomeScreen
import homemodel.EmptyHomeAction
import app.home.viewmodel.DownloadViewModel
import app.home.viewmodel.HomeViewModel
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import kotlinx.coroutines.delay
import linkparse.LinkParseDialog
import linkparse.LinkParseViewModel
import app.util.openInstagram
import login.LoginContract
import login.LoginStateObserver
import login.LoginViewModel
import main.MainAction
import main.MainStateHolder
import app.main.MainTabViewModel
import app.main.MainViewModel
import main.ParseAction
import app.main.ParseViewModel
import app.main.WelfareViewModel
import app.network2.NetworkStatusMonitor
import promo.GiftPromoBanner
import promo.PromoBanner
import sheet.SheetDimens
import app.themes.skin.SkinUiState as SkinInfo
import theme.LocalAppColors
import app.theme.LocalAppColorScheme
import uiconfig.HomeTheme
import update.UpdateChecker
import upgrade.UpgradeViewModel

/**
 * Slides in once: it renders nothing on the first frame, then appears 100dp below its final place
 * and animates up to an offset of 0.
 */
@Composable
fun HavingTroubleButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    var isVisible by remember { mutableStateOf(false) }
    // The animated value is read as a dp offset, so it runs from 100dp down to 0dp.
    val offsetY = remember { Animatable(100f) }

    // The key is a constant, so the effect runs once when the button enters composition and
    // recomposition never restarts it.
    LaunchedEffect(false) {
        // Visibility flips before animateTo suspends, so the row is drawn at the 100dp start and
        // moves up while the animation runs.
        isVisible = true
        offsetY.animateTo(0f)
    }

    if (isVisible) {
        // Offset comes before background, so the gradient slides with the row; the outer 16dp
        // padding insets the gradient and the inner 12dp pads the content inside it.
        val contentModifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .offset(x = 0.dp, y = offsetY.value.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFEE3E69),
                        Color(0xFFFFA046)
                    )
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp)
        // 图标 + 文本 + 箭头
        Row(
            modifier = contentModifier.debouncedClickable(flag = false) { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_main_feedback),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color.Unspecified
            )

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                text = stringResource(id = R.string.having_trouble_downloading),
                modifier = Modifier.weight(1f), // 占满中间空间
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            Spacer(modifier = Modifier.width(12.dp))

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * Reads the shared banner ad from AdvertHelper on each composition and caps its height by ad
 * platform: AppLovin gets the large banner height, every other platform the standard one. Banner
 * events go to onAction.
 */
@Composable
fun HomeBanner(
    homeViewModel: HomeViewModel,
    onAction: (Any) -> Unit
) {
    val bannerState = AdvertHelper.bannerAd
    // 封装布局和交互
    ComposeBanner(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .heightIn(
                max = if (AdvertHelper.getAdPlatform() == AdPlatform.AppLovin) {
                    Dimens.largeBannerHeight
                } else {
                    Dimens.bannerHeight
                }
            )
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.bannerBackground, RectangleShape),
        bannerAd = bannerState,
        callback = onAction
    )
}

/**
 * A scrolling column: the link input is wired to ParseViewModel actions, then comes the home
 * layout, then an upgrade banner only when a newer version is known.
 */
@Composable
fun MainTabContent(
    mainTabViewModel: MainTabViewModel,
    emptyHomeViewModel: DownloadViewModel,
    parseViewModel: ParseViewModel,
    instagramInfo: SkinInfo?
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.verticalScroll(scrollState)
    ) {
        Spacer(modifier = Modifier.height(7.dp))

        // The field shows whatever the view model holds and sends edits back as PasteUrlChanged,
        // so ParseViewModel owns the text.
        val pasteUrl by parseViewModel.sourceUrl.collectAsStateWithLifecycle()

        LinkInputField(
            skinState = instagramInfo,
            value = pasteUrl,
            onValueChange = { parseViewModel.onAction(ParseAction.PasteUrlChanged(it)) },
            onDownloadClick = { parseViewModel.onAction(ParseAction.HomeParseClicked(context)) },
            onClickCopy = { parseViewModel.onAction(ParseAction.PasteFromClipboard(context)) }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Picks the home layout; with STYLE_A, StyleAHomeScreen's gallery and paste callbacks are
        // routed to DownloadViewModel as EmptyHomeAction values.
        val theme = HomeTheme.STYLE_A

        when (theme) {
            HomeTheme.DEFAULT -> {
                EmptyHomeScreen(emptyHomeViewModel)
            }

            HomeTheme.STYLE_A -> {
                StyleAHomeScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onAction = {
                        emptyHomeViewModel.onAction(EmptyHomeAction.OpenGallery(context))
                    },
                    onPasteLink = {
                        emptyHomeViewModel.onAction(EmptyHomeAction.PasteFromClipboard)
                    }
                )
            }
        }

        // The cast requires this composable to be hosted directly by a ComponentActivity; any
        // other context throws ClassCastException.
        if (UpdateChecker.hasNewVersion()) {
            // 有新版本才显示升级入口
            val activity = context as ComponentActivity
            // Scoping to the activity gives the same UpgradeViewModel instance that HomeScreen
            // obtains with the same owner.
            val upgradeViewModel: UpgradeViewModel = viewModel(viewModelStoreOwner = activity)
            Spacer(modifier = Modifier.height(12.dp))
            NewVersionBanner(
                onClick = { upgradeViewModel.showUpgrade(mainTabViewModel) }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Ties the screen together: the scaffold measures itself and its content column, derives the sheet
 * peek height once, drives the recommend-post sheet from MainStateHolder, and opens
 * LinkParseDialog while pasteUrl is non-empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    mainViewModel: MainViewModel,
    mainTabViewModel: MainTabViewModel,
    homeViewModel: HomeViewModel,
    emptyHomeViewModel: DownloadViewModel,
    parseViewModel: ParseViewModel,
    welfareViewModel: WelfareViewModel,
    feedbackBannerViewModel: FeedbackBannerViewModel
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Peek height in dp; it starts at the banner height and is replaced at most once by the
    // measured gap.
    val sheetState = remember { mutableStateOf(Dimens.bannerHeight) }
    // A one-way latch: once true, the gap is never recomputed and the feedback button is
    // scheduled.
    val isExpand = remember { mutableStateOf(false) }

    // Despite the names, these hold heights in px: offsetY0 is the whole scaffold and offsetY1 is
    // the content column.
    val offsetY0 = remember { mutableFloatStateOf(0f) }
    val offsetY1 = remember { mutableFloatStateOf(0f) }

    // 根据两处测量的高度差计算底部面板的露出高度
    LaunchedEffect(offsetY0.floatValue, offsetY1.floatValue) {
        // Example: a scaffold of 2000px and a column of 1400px give 600px. If that exceeds
        // minExpandOffset in px, then at density 2.5 it becomes 240dp. Zero means not yet
        // measured, so both heights must be positive first.
        if (!isExpand.value) {
            if (offsetY0.floatValue > 0f && offsetY1.floatValue > 0f) {
                val offsetPx = (offsetY0.floatValue - offsetY1.floatValue)
                if (offsetPx > with(density) { SheetDimens.minExpandOffset.toPx() }) {
                    val offsetPxP = with(density) { offsetPx.toDp() }
                    sheetState.value = offsetPxP
                    isExpand.value = true
                }
            }
        }
    }

    // The initial value is null, so the offline row below stays hidden until the monitor emits;
    // only an explicit false shows it.
    val networkActive by NetworkStatusMonitor.connectedState.collectAsStateWithLifecycle(initialValue = null)

    val pasteUrl = remember { mutableStateOf("") }
    val shareUrl = remember { mutableStateOf("") }

    // Collects for as long as HomeScreen is composed; each shared text tags its source as "home"
    // and opens the dialog by making pasteUrl non-empty.
    LaunchedEffect(Unit) {
        homeViewModel.shareTextFlow.collect { url ->
            shareUrl.value = "home"
            pasteUrl.value = url
        }
    }

    val pasteUrlState by MainStateHolder.shareLinkState.collectAsStateWithLifecycle()
    // Re-runs on every shareLinkState change; only an active, non-empty link opens the dialog,
    // tagged "download". Whichever source writes last wins.
    LaunchedEffect(pasteUrlState) {
        if (pasteUrlState.active && pasteUrlState.url.isNotEmpty()) {
            shareUrl.value = "download"
            pasteUrl.value = pasteUrlState.url
        }
    }

    val linkParseViewModel: LinkParseViewModel = viewModel()
    val loginViewModel: LoginViewModel = viewModel()
    // The login result is handed back to linkParseViewModel; the launcher itself is passed into
    // requestLogin from the dialog.
    val loginLauncher = rememberLauncherForActivityResult(LoginContract()) { result ->
        linkParseViewModel.onLoginResult(result)
    }

    // Drives the sheet's visibility despite its name: true expands the recommend-post sheet and
    // false hides it.
    val clearPasteUrlState by MainStateHolder.showRecommendPost.collectAsStateWithLifecycle()

    // Starts hidden, and skipHiddenState is false so it can be fully hidden again;
    // confirmValueChange accepts every transition, including user drags.
    val bottomSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        confirmValueChange = { true },
        skipHiddenState = false
    )
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)

    LaunchedEffect(clearPasteUrlState) {
        if (clearPasteUrlState) {
            Analytics.logEvent("recommend_post_show", null)
            scaffoldState.bottomSheetState.expand()
        } else {
            // The close event is logged only if the sheet was showing, so the initial false value
            // hides it without logging a close.
            if (scaffoldState.bottomSheetState.currentValue != SheetValue.Hidden) {
                Analytics.logEvent("recommend_post_close", null)
            }
            scaffoldState.bottomSheetState.hide()
        }
    }

    // 监听到 Expanded
    LaunchedEffect(scaffoldState.bottomSheetState) {
        // snapshotFlow emits only when currentValue changes, so the event fires each time the
        // sheet settles at Expanded, whether from a drag or from expand() above.
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }
            .collect { currentState ->
                if (currentState == SheetValue.Expanded) {
                    Analytics.logEvent("recommend_post_scroll_top", null)
                }
            }
    }

    // Peek is 4dp under the measured gap but never below 300dp. A 240dp gap gives 300dp; a 420dp
    // gap gives 416dp.
    BottomSheetScaffold(
        sheetContent = {
            RecommendPostSheet(scaffoldState = scaffoldState)
        },
        modifier = Modifier.onSizeChanged { size ->
            offsetY0.floatValue = size.height.toFloat()
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = maxOf(sheetState.value - 4.dp, 300.dp),
        sheetContainerColor = Color.Transparent,
        containerColor = Color.Transparent
    ) { innerPadding ->

        // 主内容区域
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The same skin info feeds both the background image and the link input.
            val instagramInfo = welfareViewModel.instagramInfo
            HomeBackground(instagramInfo = instagramInfo)
            // This column's measured height is the second half of the gap. Buttons appearing later
            // grow it and retrigger the gap effect, but the isExpand latch keeps the first result.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { size ->
                        offsetY1.floatValue = size.height.toFloat()
                    }
            ) {
                // Both flags are remembered inside the column, so they reset only if the column
                // leaves composition.
                val showFeedback = remember { mutableStateOf(false) }
                val showHowToDownload = remember { mutableStateOf(false) }

                if (networkActive == false) {
                    NetworkUnavailableMessage()
                }
                MainTabContent(
                    mainTabViewModel = mainTabViewModel,
                    emptyHomeViewModel = emptyHomeViewModel,
                    parseViewModel = parseViewModel,
                    instagramInfo = instagramInfo
                )
                PromoSection(
                    homeViewModel = homeViewModel,
                    mainViewModel = mainViewModel
                )

                // The feedback button appears 100ms after the latch sets and never hides again.
                LaunchedEffect(isExpand.value) {
                    if (isExpand.value) {
                        delay(100L)
                        showFeedback.value = true
                    }
                }
                // One second after first composition the tutorial button is shown, whatever the
                // sheet measurement does.
                LaunchedEffect(Unit) {
                    delay(1000L)
                    if (!showHowToDownload.value) {
                        showHowToDownload.value = true
                    }
                }

                if (showFeedback.value) {
                    HavingTroubleButton(
                        onClick = { feedbackBannerViewModel.openFeedback(context) }
                    )
                }
                if (showHowToDownload.value) {
                    HowToDownloadButton(
                        onClick = { mainTabViewModel.onAction(MainAction.ShowAppTutorial) }
                    )
                }
            }
            // Logged once when the Box first composes, which is about a second before the tutorial
            // button itself is drawn.
            LaunchedEffect(Unit) {
                Analytics.logEvent("how_to_download_banner_show", null)
            }
        }
    }

    // Clearing pasteUrl is the only way the dialog goes away, because the takeIf below then yields
    // null.
    val onDismiss = { pasteUrl.value = "" }
    // Same precondition as in MainTabContent: the context must be a ComponentActivity.
    val activity = context as ComponentActivity
    val upgradeViewModel: UpgradeViewModel = viewModel(viewModelStoreOwner = activity)

    // onParse and onOpenInstagram dismiss first, while shareUrl still holds the source tag because
    // only pasteUrl is cleared. onLogin leaves the dialog open while login runs.
    pasteUrl.value.takeIf { it.isNotEmpty() }?.let { url ->
        LinkParseDialog(
            url = url,
            source = shareUrl.value,
            onParse = {
                onDismiss()
                linkParseViewModel.parseLink(shareUrl.value, upgradeViewModel, mainTabViewModel)
            },
            onLogin = {
                linkParseViewModel.requestLogin(context, shareUrl.value, loginViewModel, loginLauncher)
            },
            onOpenInstagram = {
                onDismiss()
                openInstagram(context)
            },
            onDismiss = { onDismiss() },
            viewModel = linkParseViewModel
        )
    }

    // Observes the same LoginViewModel instance that the dialog's login request uses.
    LoginStateObserver(loginViewModel)
}

/**
 * Hosts ParseSection as the single item of a LazyColumn. hasPostToIdle lives here and is passed
 * down with its setter, so the flag survives recomposition of the section.
 */
@Composable
fun ParsePanel(
    homeViewModel: HomeViewModel,
    mainViewModel: MainViewModel,
    parseViewModel: ParseViewModel,
    instagramInfo: SkinInfo?,
    onClick: (Any) -> Unit
) {
    val context = LocalContext.current

    val pasteUrlState by parseViewModel.sourceUrl.collectAsStateWithLifecycle()

    var hasPostToIdle by remember { mutableStateOf(value = false) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            ParseSection(
                context = context,
                homeViewModel = homeViewModel,
                mainViewModel = mainViewModel,
                parseViewModel = parseViewModel,
                instagramInfo = instagramInfo,
                pasteUrlState = pasteUrlState,
                hasPostToIdle = hasPostToIdle,
                onPostToIdle = { hasPostToIdle = it },
                onClick = onClick
            )
        }
    }
}

/**
 * debouncedClickable is the outermost modifier, so the tap area includes the 24dp by 8dp padding;
 * the outline and text share the theme's primary color.
 */
@Composable
fun HowToDownloadButton(
    onClick: () -> Unit
) {
    val theme = LocalAppColors.current

    Text(
        text = stringResource(id = R.string.how_to_download),
        modifier = Modifier.debouncedClickable(flag = false) { onClick() }
            .background(Color.Transparent, RoundedCornerShape(8.dp))
            .border(1.dp, theme.primary, RoundedCornerShape(8.dp))
            .padding(horizontal = 24.dp, vertical = 8.dp),
        color = theme.primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.W500
    )
}

/**
 * Collects connectedState with no initial value and draws the red strip only while it is false;
 * HomeScreen additionally gates this call on its own null-initialised copy.
 */
@Composable
fun NetworkUnavailableMessage() {
    val networkActive by NetworkStatusMonitor.connectedState.collectAsStateWithLifecycle()

    if (!networkActive) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(Color(0xFFF7E3E2), shape = RectangleShape)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.mipmap.alarm),
                contentDescription = "Alarm",
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.network_not_available),
                color = Color(0xFF666666),
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Renders nothing while the promo config is null. Otherwise the gift flag chooses the banner: the
 * gift banner claims the gift, and the plain banner starts a purchase of the same promo.
 */
@Composable
fun PromoSection(
    homeViewModel: HomeViewModel,
    mainViewModel: MainViewModel
) {
    val context = LocalContext.current
    val promo by mainViewModel.promoConfig.collectAsStateWithLifecycle()

    // Starts as false, so the plain PromoBanner shows until ProductConfig first emits.
    val isGiftEnabled by ProductConfig.isGiftEnabled.collectAsStateWithLifecycle(initialValue = false)

    promo?.let { value ->
        if (isGiftEnabled) {
            GiftPromoBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                promo = promo,
                onClick = {
                    homeViewModel.claimGift(context, value)
                },
                onClose = {}
            )
        } else {
            PromoBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                promo = value,
                onClick = {
                    homeViewModel.purchasePromo(context, value)
                }
            )
        }
    }
}

/**
 * Loads the skin's home background URL with Coil; while it loads and on any load error, the
 * default home skin from the color scheme is shown, scaled to fill the width.
 */
@Composable
fun HomeBackground(instagramInfo: SkinInfo?) {
    val theme = LocalAppColors.current

    val audioCover = instagramInfo?.skinRes?.homeBg
    AsyncImage(
        model = audioCover,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        placeholder = painterResource(LocalAppColorScheme.current.homeDefaultSkinRes),
        error = painterResource(LocalAppColorScheme.current.homeDefaultSkinRes),
        contentScale = ContentScale.FillWidth
    )
}
