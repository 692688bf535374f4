/*
 * Hosts an AI generation panel in which the user picks an image, picks a style from a horizontal
 * template carousel, and starts generation either by watching an ad or by spending credits. The
 * fragment reads a title and a cover URL from its arguments and gets its view models, scoped to
 * itself. It then renders AigcHotTemplateSheetContent with callbacks that open the picker, the AI
 * tab, or credit purchase. The standalone composable wraps the same content in a Compose
 * ModalBottomSheet and starts init and template loading itself. The content collects the view
 * model's state flows, and reacts to its two event flows by closing the sheet or by routing to
 * purchase. A picked image returns through resultLauncher to PickedResultListener, which writes it
 * back into the view model.
 */
package aigc.hottemplate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import aigc.picker.ui.AigcGalleryPermissionViewModel
import aigc.picker.ui.AigcMediaPickerContract
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.download.EventAgent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import aigc.create.GenerateState
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import app.theme.LocalAppColorScheme
import app.theme.LocalAppTypography
import util.appImageLoader
import app.aigc.notify.GenerateButton as CreditGenerateButton
import app.aigc.notify.WatchAdButton
import app.theme.AppTheme
import androidx.core.os.bundleOf
import app.aigc.AigcTemplateType

import app.main.MainTabViewModel
import app.main.tabs.MainTab
import aigc.picker.ui.AigcMediaPickerInput
import aigc.picker.ui.AigcPickerMode
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity

/**
 * Automatic generation floating panel.
 */
class AigcHotTemplateBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreate and left non-private, because PickedResultListener reaches it through its
     * owner to store the picked image.
     */
    lateinit var vm: AigcHotTemplateViewModel
    /**
     * Used only to launch the media picker through resultLauncher.
     */
    private lateinit var stateViewModel: AigcGalleryPermissionViewModel
    /**
     * Both values come from the fragment arguments in onCreate and fall back to an empty string
     * when the key is missing.
     */
    private var title: String = ""
    private var coverUrl: String = ""

    /**
     * Registered while the fragment is being constructed, since an activity result launcher must
     * be registered before the fragment reaches the created state. Each pick is delivered to
     * PickedResultListener as a string.
     */
    @JvmField
    internal val resultLauncher = registerForActivityResult(
        AigcMediaPickerContract(),
        PickedResultListener(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("arg_dialog_title") ?: ""
        coverUrl = arguments?.getString("arg_cover_url") ?: ""

        // Scoped to this fragment, so the same instance survives configuration changes but is
        // cleared once the sheet is dismissed and destroyed.
        vm = ViewModelProvider(this)[AigcHotTemplateViewModel::class.java]
        stateViewModel = ViewModelProvider(this)[AigcGalleryPermissionViewModel::class.java]

        // Runs on every onCreate, including recreation, and always tags the cover with the source
        // "more".
        vm.selectImage(coverUrl, "more")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds for the
        // default dialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Do not auto close the bottomSheet when clicking outside
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so DisposableEffect cleanups
            // run when the view is destroyed rather than when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.ProvideAppTheme {
                    // The source is fixed to "more" here, so the download-only parts of the
                    // content (the extra view event and the don't-show-again row) never appear in
                    // this host.
                    AigcHotTemplateSheetContent(
                        vm,
                        "more",
                        onMoreClick = { openAiTab() },
                        onReplaceImageClick = {
                            stateViewModel.launch(resultLauncher, AigcMediaPickerInput(mode = AigcPickerMode.Replace))
                        },
                        // Not enough credits: the credits purchase page.
                        onCreateClick = { CreditsPurchaseActivity.Launcher.start(context, "done") },
                        onDismiss = { dismiss() },
                        imageUrl = coverUrl,
                        title = title,
                    )
                }
            }
        }
        return composeView
    }

    /** "See more": the home's AI tab. */
    private fun openAiTab() {
        // The event type comes from the selected template, then from the first loaded template;
        // when neither exists, null is passed to resolveEventLogType.
        val templateType = vm.selectedTemplate()?.templateType ?: vm.templateList.value.firstOrNull()?.templateType
        EventAgent.logEvent(
            "done_more_click",
            bundleOf("from" to "more", "type" to AigcTemplateType.resolveEventLogType(templateType)),
        )
        val activity = requireActivity()

        // MainTabViewModel is scoped to the activity, so it is the same instance the host screen
        // observes; selecting the tab there switches the host before this sheet closes.
        ViewModelProvider(activity)[MainTabViewModel::class.java].selectTab(MainTab.AIGenerate)
        dismiss()
    }
}

/**
 * A process-wide string set whose adds and lookups may come from several threads at once, as it is
 * backed by a ConcurrentHashMap.
 */
val pendingTemplateKeys = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

/**
 * Compose-only entry point for the same panel. skipPartiallyExpanded makes the sheet open fully
 * expanded. init is rerun whenever imageUrl or from changes. loadTemplates runs once each time
 * this composable enters the composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AigcHotTemplateBottomSheet(
    imageUrl: String,
    from: String,
    onMoreClick: () -> Unit,
    onReplaceImageClick: () -> Unit,
    onCreateClick: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: AigcHotTemplateViewModel,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    LaunchedEffect(imageUrl, from) {
        viewModel.init(imageUrl, from)
    }
    LaunchedEffect(Unit) {
        viewModel.loadTemplates()
    }

    // Has no drag handle, and swiping or tapping outside the sheet reports through onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = null,
        properties = ModalBottomSheetProperties(),
    ) {
        // imageUrl and title are not forwarded, so the content keeps its empty defaults: the
        // header shows the generic title, and the image comes only from the view model.
        AigcHotTemplateSheetContent(
            viewModel, from,
            onMoreClick, onReplaceImageClick,
            onCreateClick,
            onDismiss = onDismiss
        )
    }
}

@Composable
fun AigcHotTemplateSheetContent(
    viewModel: AigcHotTemplateViewModel,
    from: String,
    onMoreClick: () -> Unit,
    onReplaceImageClick: () -> Unit,
    onCreateClick: () -> Unit,
    onDismiss: () -> Unit,
    imageUrl: String = "",
    title: String = "",
) {
    // Keyed on from, so the view events are logged once per source value rather than on each
    // recomposition; the download source logs one extra event.
    LaunchedEffect(from) {
        EventAgent.logEvent("done_popup_view", Bundle().apply { putString("from", from) })
        if (from == "download") {
            EventAgent.logEvent("post_dl_ai_recommend_dialog_view", null)
        }
    }

    val context = LocalContext.current
    val colors = LocalAppColorScheme.current
    val typo = LocalAppTypography.current

    // Every flow below is collected only while the lifecycle is at least started, and recomposes
    // the panel when its value changes.
    val templates by viewModel.templates.collectAsStateWithLifecycle()
    val selectedIndex by viewModel.selectedIndex.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val freeAvailable by viewModel.freeAvailable.collectAsStateWithLifecycle()
    val freeTimesLeft by viewModel.freeTimesLeft.collectAsStateWithLifecycle()
    val vipFlag by viewModel.vipFlag.collectAsStateWithLifecycle()
    val hideGenerateButton by viewModel.hideGenerateButton.collectAsStateWithLifecycle()
    val isGenerateLocked by viewModel.isGenerateLocked.collectAsStateWithLifecycle()
    val imageUrlState by viewModel.imageUrlState.collectAsStateWithLifecycle()
    val generateState by viewModel.generateState.collectAsStateWithLifecycle()
    val creditCost by viewModel.creditCost.collectAsStateWithLifecycle()
    val isVip by viewModel.isVipState.collectAsStateWithLifecycle()

    // Seeds the view model image only when it is still empty, so an image the user has already
    // picked is not replaced by the argument; a blank argument is ignored.
    LaunchedEffect(imageUrl) {
        if (imageUrl.isNotBlank() && viewModel.mutableImageUrl.value.isEmpty()) viewModel.mutableImageUrl.value = imageUrl
    }

    // Both collectors are keyed on the view model instance, so they restart only when a different
    // view model is passed in.
    LaunchedEffect(viewModel) {
        viewModel.generateEvents.collect { TemplateTitleCollector.collect(it, onDismiss = onDismiss) }
    }
    // Each too-few-times event is handled with onCreateClick as the closing action; in the
    // fragment host, that opens credit purchase.
    LaunchedEffect(viewModel) {
        viewModel.notEnoughTimes.collect { DismissEventCollector.collect(it, onDismiss = onCreateClick) }
    }

    val isFromDownload = from == "download"
    // Starts checked while the current time is still before the saved suppression deadline, so a
    // user who suppressed the panel earlier sees the box ticked.
    var dontShowAgain by remember {
        mutableStateOf(System.currentTimeMillis() < SuppressUntilDisposable.suppressValue())
    }
    // Only the download source persists the choice. On dispose, a ticked box saves now plus seven
    // days; for example, ticking at time T suppresses until T + 604,800,000 ms. An unticked box
    // saves 0, which clears any deadline.
    if (isFromDownload) {
        // Persist the suppression deadline once the sheet leaves the composition
        DisposableEffect(Unit) {
            onDispose {
                SuppressUntilDisposable.save(
                    if (dontShowAgain) System.currentTimeMillis() + TimeConstants.CACHE_TTL_MILLIS else 0L
                )
            }
        }
    }

    val selectTemplateTips = stringResource(R.string.select_a_template_first_tips)
    // Only SubmittingState counts as generating. While it holds, the close button and the carousel
    // clicks are disabled.
    val isGenerating = generateState is GenerateState.SubmittingState

    Column(modifier = Modifier
        .fillMaxWidth()
        .navigationBarsPadding()) {
        // The custom title is shown only while no template is selected (index below zero).
        // Choosing any template switches the header to the generic text.
        val headerTitle = if (title.isNotEmpty() && selectedIndex < 0) title else stringResource(R.string.create_with_ai)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = headerTitle,
                    color = colors.mainText,
                    style = typo.title1Bold
                )
                Text(
                    text = stringResource(R.string.ai_hot_template_subtitle),
                    color = colors.subTextColor,
                    style = typo.subheadlineRegular
                )
            }
            // During submission the close icon loses its click handler and is tinted with the
            // secondary color, so the sheet cannot be closed from here.
            val closeModifier = if (!isGenerating) Modifier.clickable(onClick = onDismiss) else Modifier
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .then(closeModifier),
                colorFilter = ColorFilter.tint(if (isGenerating) colors.subTextColor else colors.mainText)
            )
        }

        Spacer(Modifier.height(12.dp))

        // Shows the view model's current image, not the argument; tapping it opens the picker in
        // replace mode.
        TemplateCover(
            imageUrl = imageUrlState,
            onTap = onReplaceImageClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )

        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.pick_a_style_to_try),
                modifier = Modifier.weight(1f),
                color = colors.mainText,
                style = typo.headlineBold
            )
            Text(
                text = stringResource(R.string.see_more),
                modifier = Modifier.clickable { onMoreClick() },
                color = colors.primary,
                style = typo.calloutRegular
            )
        }

        Spacer(Modifier.height(10.dp))

        // A fixed 120 dp box holds the spinner while loading.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = colors.primary,
                    strokeWidth = 2.dp
                )
            }
        } else {
            // selectedIndex is compared against carousel positions, so a value below zero
            // highlights no template.
            TemplateCarousel(
                items = templates,
                selectedIndex = selectedIndex,
                from = from,
                onClick = { index -> if (!isGenerating) viewModel.selectTemplate(index) },
            )
        }

        Spacer(Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The ad button is hidden when the view model hides or locks generation. The credit
            // button below is always shown.
            if (!hideGenerateButton && !isGenerateLocked) {
                // A new WatchAdClickAction is built and invoked on each tap, so it always reads
                // the template and free-times state current at that moment.
                WatchAdButton(isVip, freeTimesLeft, vipFlag, { WatchAdClickAction(viewModel, selectTemplateTips, from)() })
            }
            CreditGenerateButton(creditCost, { viewModel.generateWithCredits(selectTemplateTips, from) })
        }

        // The don't-show-again row is tied to the download source, the same condition that
        // controls saving on dispose.
        if (isFromDownload) {
            Spacer(Modifier.height(16.dp))
            DontShowAgainRow(
                suppressed = dontShowAgain,
                onToggle = { dontShowAgain = it }
            )
        }

        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun TemplateCarousel(
    items: List<AigcDisplayTemplate>,
    selectedIndex: Int,
    from: String,
    onClick: (Int) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are keyed by list position, so any state kept per item follows the index rather
        // than the template at that index.
        itemsIndexed(items, key = { index, _ -> index }) { index, item ->
            TemplateItemContent(
                item = item,
                isSelected = index == selectedIndex,
                onSelect = IndexClickAction(onClick, index),
                modifier = Modifier
            )
        }
    }
}

@Composable
fun TemplateCover(
    imageUrl: String,
    onTap: () -> Unit,
    modifier: Modifier
) {
    val colors = LocalAppColorScheme.current
    val typo = LocalAppTypography.current

    // The cover area is 128 dp tall, clipped to 12 dp corners. drawBehind adds a 1 dp dashed
    // outline (4 dp dash, 4 dp gap) under the image or placeholder.
    Box(
        modifier = modifier
            .height(128.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.tabBg)
            .drawBehind {
                drawRoundRect(
                    color = colors.subTextColor,
                    cornerRadius = CornerRadius(12.dp.toPx()),
                    style = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()))
                    )
                )
            }
            .clickable(onClick = onTap)
    ) {
        // A blank URL shows a 48 dp placeholder icon instead of attempting a load.
        if (!imageUrl.isBlank()) {
            // Absolute paths are local files, anything else is loaded as a URL
            AsyncImage(
                model = if (imageUrl.startsWith("/")) File(imageUrl) else imageUrl,
                contentDescription = null,
                imageLoader = appImageLoader(),
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(120.dp)
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_aigc_image_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(48.dp),
                tint = colors.subTextColor
            )
        }
        // The "change" badge in the top-right corner runs the same onTap as the whole cover. Its
        // background and text colors swap on dark themes so the label stays readable.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 4.dp)
                .clip(CircleShape)
                .background(if (colors.isDark) colors.tabBg else colors.mainText)
                .clickable(onClick = onTap)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.change),
                color = if (colors.isDark) colors.mainText else colors.reverseText,
                style = typo.caption1Regular
            )
        }
    }
}

@Composable
fun DontShowAgainRow(suppressed: Boolean, onToggle: (Boolean) -> Unit) {
    val colors = LocalAppColorScheme.current
    val typo = LocalAppTypography.current

    // The whole row is the click target and reports the inverse of the current state, so the
    // caller owns the checked value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onToggle(!suppressed) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A checked box is filled with the primary color; an unchecked one gets a 1.5 dp outline
        // instead.
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .then(
                    if (suppressed) Modifier.background(colors.primary)
                    else Modifier.border(1.5.dp, colors.subTextColor, RoundedCornerShape(4.dp))
                ),
            contentAlignment = Alignment.Center
        ) {
            if (suppressed) {
                Canvas(modifier = Modifier.size(10.dp)) {
                    // The tick is drawn within the 10 dp canvas from (0, 5 dp) down to (4 dp, 8.5
                    // dp), then up to (10 dp, 1.5 dp), all scaled by the canvas size.
                    val check = Path().apply {
                        moveTo(0f, size.height * 0.5f)
                        lineTo(size.width * 0.4f, size.height * 0.85f)
                        lineTo(size.width, size.height * 0.15f)
                    }
                    drawPath(check, Color.White, style = Stroke(width = 1.5.dp.toPx()))
                }
            }
        }
        Spacer(Modifier.width(9.dp))
        Text(
            text = stringResource(R.string.don_t_show_again_recently),
            color = colors.subTextColor,
            style = typo.subheadlineRegular
        )
    }
}
