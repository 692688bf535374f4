/*
 * Opens the create page for a list of templates and a local image. Launcher.start packs these into
 * Intent extras, and onCreate unpacks them. If the image path is missing or blank, onCreate
 * finishes at once. Otherwise it decodes the templates, logs the view event, builds
 * AigcCreateViewModel through a factory and passes it to CreatePageContent. The Compose UI, the
 * picker result callback and a lifecycle-bound collector of resultState all share that one
 * ViewModel, and the collector closes the page after a submit or a failure.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.create

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme.AppTheme
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.download.EventAgent
import app.ui.handlers.StatusBarMode
import app.aigc.AigcTemplateType
import aigc.create.AigcCreateViewModel
import aigc.create.CreatePageContent
import aigccreate.CreateTaskResult
import aigc.create.CreateViewModelFactory
import aigc.picker.ui.AigcMediaPickerContract
import aigc.templates.ui.TemplateScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.launch

/**
 * 创建页（独立 Activity）入口。
 *
 * 接收模板列表 + 初始选中下标 + 原图本地路径 [extra_aigc_image_path]。
 */
class AigcCreateActivity : BaseCompatActivity() {

    /**
     * This is assigned in onCreate before the UI, the collector or the picker callback can use it.
     */
    private lateinit var viewModel: AigcCreateViewModel

    /** 从「More」入口拉起时携带的 scope 名。 */
    private val moreScopeName by lazy { intent.getStringExtra(extra_aigc_more_scope) }

    /**
     * 模板选择页的启动器。
     */
    private val moreLauncher = registerForActivityResult(AigcMediaPickerContract()) { input ->
        // A picked image replaces the current one and the page stays open; a cancel changes nothing.
        input?.let { viewModel.startCreateFlow(it) }
    }

    /**
     * Builds the Intent whose extra keys onCreate and loadTemplates read back.
     */
    object Launcher {
        /**
         * 拉起创建页。
         *
         * @param templates 可切换的模板列表（单张可传 `listOf(template)`）。
         * @param initialIndex 初始选中下标，会被夹到 [0, size-1]。
         * @param imagePath 原始图片的本地路径。
         * @param tab 模板库顶部 Tab；影响 `ai_create_view` 的 `type` 参数。
         * @param moreScope 非空时连同 [moreUniqueId] 一起传入。
         */
        fun start(
            context: Context,
            templates: List<AigcDisplayTemplate>,
            initialIndex: Int,
            imagePath: String,
            tab: AigcTemplateType,
            moreScope: TemplateScope? = null,
            moreUniqueId: String = "",
        ) {
            val intent = Intent(context, AigcCreateActivity::class.java).apply {
                // If a create page is already in the task, the activities above it are cleared
                // first.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The templates travel as JSON text, and loadTemplates decodes them with a
                // TypeToken for ArrayList.
                putExtra(extra_aigc_templates_json, Gson().toJson(templates))
                putExtra(extra_aigc_initial_index, initialIndex)
                putExtra(extra_aigc_image_path, imagePath)
                // The enum name is sent here and turned back into the enum in onCreate with
                // valueOf.
                putExtra(extra_aigc_template_tab, tab.name)
                // This launcher always sets "create", which onCreate logs as the "from" parameter
                // of the view event.
                putExtra(extra_aigc_create_from, "create")
                // The scope and the unique id are written only together, and only when a scope is
                // given.
                moreScope?.let {
                    putExtra(extra_aigc_more_scope, it.name)
                    putExtra(extra_aigc_more_unique_id, moreUniqueId)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or blank path finishes the activity, and the return leaves onCreate before any
        // UI or ViewModel is built.
        val imagePath = intent.getStringExtra(extra_aigc_image_path)?.takeIf { it.isNotBlank() }
            ?: run {
                finish(); return
            }

        // When neither the JSON nor the single template gives anything, the page starts with no
        // templates at index 0, and the ViewModel may load them below.
        val (templates, initialIndex) = loadTemplates(
            intent.getStringExtra(extra_aigc_templates_json),
            intent.getIntExtra(extra_aigc_initial_index, defaultInitialIndex),
        ) ?: (emptyList<AigcDisplayTemplate>() to defaultInitialIndex)

        // A missing or unknown name falls back to ImageToVideo, because runCatching turns the
        // valueOf exception into null.
        val templateType = intent.getStringExtra(extra_aigc_template_tab)
            ?.let { runCatching { AigcTemplateType.valueOf(it) }.getOrNull() }
            ?: AigcTemplateType.ImageToVideo
        val createFrom = intent.getStringExtra(extra_aigc_create_from).orEmpty()
        // onCreate runs again after a configuration change, so this event is logged again too.
        EventAgent.logEvent(
            "ai_create_view",
            bundleOf("from" to createFrom, "type" to templateType.eventLogType),
        )

        val factory = CreateViewModelFactory(templates, initialIndex, imagePath, templateType, createFrom)
        // The store keeps the same ViewModel across recreation, so the factory arguments are used
        // only the first time.
        viewModel = ViewModelProvider(viewModelStore, factory,
            defaultViewModelCreationExtras)[AigcCreateViewModel::class.java]
        // Templates are fetched only when the list is empty and the VIP state is false.
        if (viewModel.templatesState.value.isEmpty() && !viewModel.vipTemplateState.value) {
            viewModel.viewModelScope.launch { viewModel.loadTemplates() }
        }

        initStatusBar(StatusBarMode.TRANSPARENT)

        setContent {
            AppTheme.ProvideAppTheme {
                CreatePageContent(
                    viewModel = viewModel,
                    createFrom = createFrom,
                    moreScopeName = moreScopeName,
                    onBack = { finish() },
                    onMoreClick = { input -> moreLauncher.launch(input) },
                )
            }
        }

        // 观察创建流程的终态：提交成功或失败时关闭页面
        lifecycleScope.launch {
            // Results are collected only while the page is at least STARTED, and collection
            // restarts each time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resultState.collect { state ->
                    when (state) {
                        is CreateTaskResult.Submitted -> {
                            // A successful submit reports RESULT_OK to the caller before closing.
                            setResult(RESULT_OK)
                            finish()
                        }

                        is CreateTaskResult.Failed -> {
                            // A failure closes the page without setting a result, so the caller
                            // gets the default cancelled result.
                            finish()
                        }

                        is CreateTaskResult.TemplateNotExist -> {
                            // The flag is consumed so the page stays open and does not react to
                            // the same state again.
                            viewModel.consumeTemplateNotExist()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /** A transparent status bar: the page draws beneath it. */
    private fun initStatusBar(mode: StatusBarMode) {
        // Only TRANSPARENT changes the window; any other mode leaves it as it is.
        if (mode == StatusBarMode.TRANSPARENT) {
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
            @Suppress("DEPRECATION")
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
    }

    /** 取模板列表 + 夹紧后的初始下标；缺失或解析为空返回 null。 */
    private fun loadTemplates(json: String?, rawIndex: Int): Pair<List<AigcDisplayTemplate>, Int>? {
        // For example, with 3 templates a raw index of 5 becomes 2 and -1 becomes 0.
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<ArrayList<AigcDisplayTemplate>>() {}.type
            val list: ArrayList<AigcDisplayTemplate>? = Gson().fromJson(json, type)
            if (!list.isNullOrEmpty()) {
                return list to rawIndex.coerceIn(defaultInitialIndex, list.lastIndex)
            }
        }
        // 未传模板列表时，回退读取单模板 extra_aigc_template
        val single: AigcDisplayTemplate? = if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 the typed overload checks the class itself.
            intent.getSerializableExtra(extra_aigc_template, AigcDisplayTemplate::class.java)
        } else {
            // On older versions the isInstance check turns a value of the wrong type into null
            // instead of a failed cast.
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(extra_aigc_template)
                ?.takeIf { AigcDisplayTemplate::class.java.isInstance(it) } as AigcDisplayTemplate?
        }
        // A single template becomes a one-item list at index 0, and with no template at all the
        // result is null.
        return single?.let { listOf(it) to defaultInitialIndex }
    }

    companion object {
        private const val extra_aigc_templates_json = "extra_aigc_templates_json"
        private const val extra_aigc_initial_index = "extra_aigc_initial_index"
        private const val extra_aigc_image_path = "extra_aigc_image_path"

        private const val extra_aigc_template_tab = "extra_aigc_template_tab"
        private const val extra_aigc_create_from = "extra_aigc_create_from"
        private const val extra_aigc_template = "extra_aigc_template"

        // 从「More」入口拉起时携带的 scope + 唯一 id
        private const val extra_aigc_more_scope = "extra_aigc_more_scope"
        private const val extra_aigc_more_unique_id = "extra_aigc_more_unique_id"

        /**
         * This is the fallback index and also the lower bound of the clamp in loadTemplates.
         */
        private const val defaultInitialIndex = 0
    }
}
