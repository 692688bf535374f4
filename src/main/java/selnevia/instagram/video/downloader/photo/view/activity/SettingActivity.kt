package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.advert.AdvertHelper
import app.callbacks.WebViewPrivacyAction
import app.core.PrefsHelper2
import app.dialog.CommonTipsDialog
import app.dialog.ProgressDialog
import app.dialog.SettingsContent
import app.download.CommonDataStoreUtil
import app.settings.list.CheckStatus
import app.settings.list.DrawerCta
import app.settings.list.HeaderAdapter
import app.settings.list.SettingItemAdapter
import app.storage4.StorageAccessHelper
import app.theme.AppTheme
import app.ui.binding.ListScreenBinding
import app.ui.handlers.CalculateCacheSizeCoroutine
import app.ui.handlers.ChooseFolderGuideCoroutine
import app.ui.handlers.DocumentTreePickHandler
import app.ui.handlers.DrawerCtaHandler
import app.ui.handlers.SdCardUriResultHandler
import app.ui.handlers.SettingBannerObserver
import app.ui.handlers.SettingClickHandler
import app.ui.handlers.SettingEntitlementObserver
import app.ui.handlers.SettingsFlagCoroutine
import app.ui.handlers.SettingsInitCoroutine
import app.ui.handlers.ThemeNameCoroutine
import click.throttle.ThemeUtils
import com.blankj.utilcode.util.AppUtils
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import reward.RewardClickHandler
import reward.RewardFunctionTwo
import selnevia.instagram.video.downloader.photo.app.App

/**
 * The settings screen (opened from the home's menu, its notification and the member center): a
 * header with the membership card, then one row per [DrawerCta], and the resolution popup of
 * [SettingsContent] on top. The rows' clicks go to [SettingClickHandler]; the switches, dots and
 * texts that change are filled in from the stored settings by [refreshSettings].
 */
class SettingActivity : BaseCompatActivity() {

    val viewModel: SettingsViewModel by viewModels()

    lateinit var binding: ListScreenBinding

    /** The rows, in [DrawerCta]'s order; [drawerAdapter] shows them. */
    val drawerItems = ArrayList<DrawerCta>(DrawerCta.entries)

    val drawerAdapter = SettingItemAdapter(drawerItems)

    lateinit var headerAdapter: HeaderAdapter

    /** The logout prompt on show, so that a second prompt dismisses the first. */
    var logoutDialog: CommonTipsDialog? = null

    private var loadingDialog: ProgressDialog? = null

    /** Picks the SD card's tree for downloads; the result goes to the view model. */
    val systemDocumentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SdCardUriResultHandler(this))

    /** Picks a custom download folder; a folder holding ".thumbnails" is refused. */
    val customDocumentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DocumentTreePickHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.list_screen)
        setupSystemBars(topBar = binding.headerLayout)

        ThemeUtils.setTrackedClickListener(500, RewardClickHandler(this, 1), binding.iconView)

        drawerAdapter.listener = SettingClickHandler(this)
        headerAdapter = HeaderAdapter(this, DrawerCtaHandler(this), WebViewPrivacyAction(this, 2), viewModel)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = ConcatAdapter(headerAdapter, drawerAdapter)
        refreshSettings()

        binding.composeView.setContent {
            AppTheme.ProvideAppTheme {
                SettingsContent(viewModel)
            }
        }

        viewModel.uiEvents.observe(this) { onUiEvent(it) }
        // The cache size, in MB, shown on the clear-cache row.
        viewModel.freeStorage.observe(this) { size ->
            DrawerCta.CLEAR_CACHE.rightText = size.toString()
            drawerAdapter.notifyItemChanged(drawerItems.indexOf(DrawerCta.CLEAR_CACHE))
        }

        lifecycleScope.launch { SettingsInitCoroutine(this@SettingActivity)() }
        lifecycleScope.launch { SettingsFlagCoroutine(this@SettingActivity)() }
        lifecycleScope.launch { SettingBannerObserver(this@SettingActivity).observe() }
        lifecycleScope.launch { SettingEntitlementObserver(this@SettingActivity).observe() }
        lifecycleScope.launch {
            CalculateCacheSizeCoroutine(viewModel, applicationContext).calculateCacheSize()
        }
    }

    override fun onResume() {
        super.onResume()
        // The theme and language may have changed on the pages these rows open.
        lifecycleScope.launch {
            DrawerCta.THEME.desc = ThemeNameCoroutine(this@SettingActivity)()
            drawerAdapter.notifyItemChanged(drawerItems.indexOf(DrawerCta.THEME))
        }
        refreshSettings()
    }

    private fun onUiEvent(event: SettingsViewModel.UiEvent) {
        when (event) {
            SettingsViewModel.UiEvent.SDCardChooseFolder -> {
                val savedTreePath = StorageAccessHelper.savedTreePath!!
                // The system tree picker opens only when the saved tree can't be accessed.
                if (!StorageAccessHelper.canAccessPath(this, savedTreePath)) {
                    systemDocumentLauncher.launch(StorageAccessHelper.createTreeIntent(this))
                } else {
                    StorageAccessHelper.saveChosenTreePath("sdcard")
                }
            }
            SettingsViewModel.UiEvent.CustomChooseFolder -> {
                AdvertHelper.preloadAds()
                customDocumentLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
                MainScope().launch(block = ChooseFolderGuideCoroutine())
            }
            is SettingsViewModel.UiEvent.ChangeAutoDefinition -> {
                DrawerCta.AUTO_DOWNLOAD_VIDEO.desc = event.desc
                DrawerCta.AUTO_DOWNLOAD_VIDEO.checkStatus =
                    if (event.checked) CheckStatus.CHECKED else CheckStatus.UNCHECKED
                // Deferred until the current event handling returns.
                binding.listView.post {
                    drawerAdapter.notifyItemChanged(drawerItems.indexOf(DrawerCta.AUTO_DOWNLOAD_VIDEO))
                }
            }
        }
    }

    /** Fills the rows' switches, texts and the version row from the stored settings. */
    fun refreshSettings() {
        val selectMedia = PrefsHelper2.getBoolean2(App.instance!!, "select_show_key", false)
        DrawerCta.SELECT_MEDIA.checkStatus = if (selectMedia) CheckStatus.CHECKED else CheckStatus.UNCHECKED
        DrawerCta.DOWNLOAD_MODE.checkStatus = DrawerCta.SELECT_MEDIA.checkStatus
        DrawerCta.AUTO_DOWNLOAD_VIDEO.checkStatus =
            if (CommonDataStoreUtil.isAutoDownloadVideo) CheckStatus.CHECKED else CheckStatus.UNCHECKED
        DrawerCta.QUICK_DOWNLOAD_PANEL.checkStatus =
            if (CommonDataStoreUtil.isQuickDownloadPanel) CheckStatus.CHECKED else CheckStatus.UNCHECKED
        DrawerCta.DOWNLOAD_FLOATING.checkStatus =
            if (PrefsHelper2.isInSituDownload(this)) CheckStatus.CHECKED else CheckStatus.UNCHECKED
        DrawerCta.BACKGROUND_AUTO_DOWNLOAD.checkStatus =
            if (CommonDataStoreUtil.isBackgroundAutoDownload) CheckStatus.CHECKED else CheckStatus.UNCHECKED
        DrawerCta.APP_VERSION.desc = AppUtils.getAppVersionName()
        drawerAdapter.notifyDataSetChanged()
    }

    /** Re-reads the download folder hint after the storage type changed, then the rows. */
    fun refreshStorage() {
        viewModel.applySelectType(viewModel.selectedType)
        refreshSettings()
    }

    /** Shows [status] on [drawerCta]'s switch, with the ad mark when [isAd]. */
    fun updateCheckStatus(drawerCta: DrawerCta, status: CheckStatus, isAd: Boolean) {
        drawerCta.checkStatus = status
        drawerCta.isAd = isAd
        drawerAdapter.notifyItemChanged(drawerItems.indexOf(drawerCta))
    }

    /** Turns on choosing the media of a post before it downloads. */
    fun enableSelectMedia() {
        RewardFunctionTwo(this, 1).invoke()
    }

    /**
     * The user confirmed the select-media mode while background auto-download was on: the mode is
     * turned on here; the caller then turns background auto-download off.
     */
    fun onAutoDownloadDisabling() {
        enableSelectMedia()
    }

    fun showLoading() {
        val dialog = loadingDialog ?: ProgressDialog(this, getString(R.string.loading)).also { loadingDialog = it }
        dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
