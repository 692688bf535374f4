/*
 * A bottom sheet of actions for one downloaded task: change playback speed or loop mode, copy the
 * caption or its hashtags, repost to Instagram, open the source page, show the file location, send
 * feedback, delete, save to the album, or request Full HD. onBindingReady picks which rows show
 * from fromTag, the media type, the caption, local file presence and the source URL, and attaches
 * onClick to them. Results go back to the host only through the constructor callbacks dataSource,
 * onLoopToggle and onDeleted. The ad banner is created with the view and released in
 * onDestroyView.
 */
package app.guide2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.anr.FileNameHelper
import app.audio.extract.AudioExtractManager
import app.core.AppLauncher
import app.core.BooleanCallback
import app.core.DownloadWriter
import app.dialog.FileLocationDialog
import app.dialog.SurveyFeedbackDialog
import app.dialogs.BindingBottomSheetDialog
import app.download.AppUtil
import app.download.EventAgent
import app.download.UriPathResolver
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.home.viewmodel.ReportSubmitAction
import app.home.viewmodel.TaskDetailViewModel
import app.init2.AppScopeHolder
import app.instagram.pattern.InstagramLinkParser
import app.download.InsLinkUrlUtil
import app.mediadelete.ui.DeleteConfirmDialog
import app.mediadelete.ui.MediaSelectDeleteDialog
import app.zenroto.ui.SpeedOrStateHandler
import app.parse.FhdManager
import app.toast.ToastHelper
import app.ui.binding.SettingsBinding
import ads.flipper.FlipperAdView
import click.throttle.setOnTrackedClickListener
import com.synerix.android.downloads.db.LinkInfo
import com.blankj.utilcode.util.SizeUtils
import valbefen.ValbeFenView
import com.google.common.net.MediaType
import ads.family.AdBannerInfo
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.launch
import media.files.FileUtils
import app.executor.BackgroundExecutor
import share.ShareHelper
import share.callback.ShareResultCallback

/**
 * 底部操作弹窗
 * 提供视频的播放、分享、复制、删除、跳转原网页等常用操作
 */
class MultiOperationDialog(
  private val mContext: Context,
  private val compactLayout: Boolean,
  private val taskVO: DownloadTask,
  private val fromTag: String,
  val linkInfo: LinkInfo,
  private val speed: Float,
  private val loopEnabled: Boolean,
  private val position: Int,
  private val showSaveAlbum: Boolean,
  private val dataSource: SpeedOrStateHandler,
  private val onLoopToggle: () -> Unit,
  private val onDeleted: () -> Unit
) :
  BindingBottomSheetDialog<SettingsBinding>(), View.OnClickListener {
  /**
   * Created at the end of onBindingReady and released in onDestroyView, so it lives only as long
   * as the dialog's view.
   */
  private var adBanner: FlipperAdView? = null

  /**
   * Lazily created and scoped to this dialog, using the application-level AndroidViewModelFactory;
   * nothing here reads it after the first access.
   */
  private val viewModel: TaskDetailViewModel by viewModels {
    ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
  }

  /**
   * One callback instance is shared by every repost share this dialog starts.
   */
  private val shareCallback = ShareResultCallback()

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
    return SettingsBinding.inflate(inflater, container, false).apply {
      // Data binding observers then follow the view lifecycle rather than the fragment, so they
      // stop when the view is destroyed.
      lifecycleOwner = viewLifecycleOwner
    }
  }

  override fun onBindingReady() {
    EventAgent.logEvent("more_dialog_show", bundleOf("from" to "play"))
    // 访问一次以创建 ViewModel
    viewModel
    binding.closeButton?.setOnClickListener {
      dismissSafely()
    }
    // The loop row needs all three conditions: opened from "History", a video, and not the compact
    // layout.
    val from = fromTag == "History"
    val info = taskVO.mediaInfo
    if (from && info.type == "video" && !compactLayout) {
      binding.tvLoop.visibility = View.VISIBLE
      binding.detailDividerThree.visibility = View.VISIBLE
      binding.tvLoop.setCompoundDrawablesWithIntrinsicBounds(
        mContext.resources.getDrawable(
          if (loopEnabled) R.drawable.ic_loop_order else R.drawable.ic_loop_single, null
        ), null, null, null
      )
      binding.tvLoop.text =
        if (loopEnabled) mContext.getString(R.string.play_mode_continuous)
        else mContext.getString(R.string.play_mode_single)
      setOnTrackedClickListener(500, this, binding.tvLoop)
    } else {
      binding.tvLoop.visibility = View.GONE
      binding.detailDividerThree.visibility = View.GONE
    }
    // This runs before the radio group listener is attached below, so check changes made while
    // showing the initial speed cannot reach onSpeedSelected.
    updateSpeed(speed)
    binding.tvSpeedLine.visibility = if (info.type == "video") View.VISIBLE else View.GONE
    // Audio hides the speed options, both copy rows and repost; all other types take the
    // caption-based branch.
    if (info.type == "audio") {
      binding.rootLayout.visibility = View.GONE
      binding.tvCopyAll.visibility = View.GONE
      binding.tvCopyAllLine.visibility = View.GONE
      binding.tvCopyHashTag.visibility = View.GONE
      binding.subtitleDivider.visibility = View.GONE
      binding.tvRepost.visibility = View.GONE
    } else {
      val caption = info.caption
      // The hashtag text is everything from the first '#' to the end, e.g. "Nice day #sun #sea"
      // gives "#sun #sea"; no '#' or an empty caption gives "" and hides the row.
      val hashTag = if (!caption.isNullOrEmpty()) {
        val index = caption.indexOf("#")
        if (index >= 0) {
          caption.substring(index)
        } else {
          ""
        }
      } else {
        ""
      }
      binding.tvCopyHashTag.visibility = if (hashTag.isNotEmpty()) View.VISIBLE else View.GONE
      binding.subtitleDivider.visibility = if (hashTag.isNotEmpty()) View.VISIBLE else View.GONE
      setOnTrackedClickListener(500, this, binding.tvRepost)
      binding.tvCopyAll.visibility =
        if (caption.isNullOrEmpty()) View.GONE else View.VISIBLE
      binding.tvCopyAllLine.visibility =
        if (caption.isNullOrEmpty()) View.GONE else View.VISIBLE
      setOnTrackedClickListener(500, this, binding.tvCopyAll)
      setOnTrackedClickListener(500, this, binding.tvCopyHashTag)
      // The speed options depend on linkInfo.type, while the speed divider above depends on the
      // task's mediaInfo.type, so the two can differ for mixed tasks.
      if (linkInfo.type == "video") {
        binding.rootLayout.visibility = View.VISIBLE
        binding.radioGroup.setOnCheckedChangeListener(object :
          RadioGroup.OnCheckedChangeListener {
          override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            onSpeedSelected(
              when (checkedId) {
                R.id.rbSpeed1 -> 0.5f
                R.id.rbSpeed2 -> 1.0f
                R.id.rbSpeed3 -> 1.5f
                R.id.rbSpeed4 -> 2.0f
                R.id.rbSpeed5 -> 3.0f
                else -> 1.0f
              }
            )
          }
        })
      } else {
        binding.rootLayout.visibility = View.GONE
      }
      // Repost shows only if at least one link's localUri exists on disk; with no attached context
      // the check counts as false.
      val fileExists = context?.let { contextLet ->
        taskVO.linkInfoList.map { it.localUri }.any { FileUtils.fileExists(contextLet, it) }
      } ?: false
      binding.tvRepost.visibility = if (fileExists) View.VISIBLE else View.GONE
    }
    binding.tvSaveAlbum.visibility = if (showSaveAlbum) View.VISIBLE else View.GONE
    binding.tvSaveAlbumLine.visibility = if (showSaveAlbum) View.VISIBLE else View.GONE
    setOnTrackedClickListener(500, this, binding.tvSaveAlbum)
    setOnTrackedClickListener(500, this, binding.getFullHDLayout)
    binding.getFullHDLayout.visibility = if (info.supportFhd == true) View.VISIBLE else View.GONE

    // Location and delete appear only for the "History" and "HomeTask" sources.
    val isHistoryOrHome = fromTag == "History" || fromTag == "HomeTask"
    binding.tvLocation.visibility = if (isHistoryOrHome) View.VISIBLE else View.GONE
    binding.tvLocationLine.visibility = if (isHistoryOrHome) View.VISIBLE else View.GONE
    binding.tvDelete.visibility = if (isHistoryOrHome) View.VISIBLE else View.GONE

    setOnTrackedClickListener(500, this, binding.tvGoWeb)
    setOnTrackedClickListener(500, this, binding.tvLocation)
    setOnTrackedClickListener(500, this, binding.tvFeedback)
    setOnTrackedClickListener(500, this, binding.tvDelete)
    // 仅对可识别的 Instagram 链接显示“跳转原网页”
    val src = info.source
    // Worked through, the three lines give visible when the source is a story, a post or a reel
    // URL; e.g. for a non-story URL the inner test reduces to "not a post and not a reel".
    val instagramPost = InstagramLinkParser.isStoryUrl(src) || !InstagramLinkParser.isPostUrl(src)
    val instagramReel = InstagramLinkParser.isStoryUrl(src) || !InstagramLinkParser.isReelUrl(src)
    val isInstagramSrc = !(instagramPost
        && instagramReel
        && !InstagramLinkParser.isStoryUrl(src))
    binding.tvGoWeb.visibility = if (isInstagramSrc) View.VISIBLE else View.GONE
    binding.tvGoWebLine.visibility = if (isInstagramSrc) View.VISIBLE else View.GONE

    // 广告容器初始化
    adBanner = FlipperAdView(mContext, "ad_banner_download_dialog", binding.layoutMenuAd, true, { info ->
      BannerAd(mContext, "ad_banner_download_dialog", "MoreDialog_$fromTag", info, R.layout.layout_ad_dialog)
    }, onEmpty = {
      binding.layoutMenuAd.visibility = View.GONE
    })
  }

  /**
   * The task removal runs on the app-wide scope so it is not cancelled when this dialog closes,
   * while the audio cache entry keyed by the source URL is removed at once.
   */
  private fun deleteItem(deleteFile: Boolean) {
    AppScopeHolder.appScope.launch {
      // Tasks whose mediaInfo.from equals 13 skip DownloadManager.deleteTask here.
      if (taskVO.mediaInfo.from != 13) {
        DownloadManager.deleteTask(taskVO, deleteFile)
      }
    }
    if (taskVO.mediaInfo.type == "audio") {
      // 删除音频时清空提取结果缓存
      AudioExtractManager.extractResults.remove(taskVO.mediaInfo.source)
    }
  }

  /**
   * Matching uses exact float equality, so a speed outside the five listed, e.g. 1.25, shows the
   * 1.0 icon and leaves every radio unchecked.
   */
  private fun updateSpeed(value: Float) {
    binding.detailSix.setCompoundDrawablesWithIntrinsicBounds(
      mContext.resources.getDrawable(
        when (value) {
          0.5f -> R.drawable.ic_speed_0_5
          1.0f -> R.drawable.ic_speed_1_0
          1.5f -> R.drawable.ic_speed_1_5
          2.0f -> R.drawable.ic_speed_2_0
          3.0f -> R.drawable.ic_speed_3_0
          else -> R.drawable.ic_speed_1_0
        }, null
      ), null, null, null
    )
    binding.radioFirst.isChecked = value == 0.5f
    binding.radioSecond.isChecked = value == 1.0f
    binding.radioThird.isChecked = value == 1.5f
    binding.radioFourth.isChecked = value == 2.0f
    binding.radioFifth.isChecked = value == 3.0f
  }

  /** The user picked a speed: it shows, goes to the preview (dataSource) and the dialog closes. */
  private fun onSpeedSelected(value: Float) {
    updateSpeed(value)
    dataSource.invoke(value)
    dismissSafely()
  }

  /**
   * Ids are tested one after another and each handled branch returns; every branch except
   * save-to-album closes the dialog.
   */
  override fun onClick(v: View?) {
    val id = v?.id
    // 跳转原网页
    if (id == R.id.tvGoWeb) {
      EventAgent.logEvent("preview_click_go_website", bundleOf("type" to fromTag))
      // The source URL is normalized before being opened, and the username is passed along with
      // it.
      val cleanUrl = InsLinkUrlUtil.normalizeUrl(taskVO.mediaInfo.source)
      AppLauncher.openInstagramLink(mContext, cleanUrl, taskVO.mediaInfo.username)
      dismissSafely()
      return
    }
    // 转发到 Instagram
    if (id == R.id.tvRepost) {
      EventAgent.logEvent("preview_click_repost", bundleOf("type" to fromTag))
      // When no share request can be built nothing is shared, but the dialog still closes below.
      ShareInfoUtils.createShareRequestFromTask(mContext, taskVO)?.also {
        it.packageName = "com.instagram.android"
        ShareHelper.share(mContext, it, shareCallback)
      }
      dismissSafely()
      return
    }
    // 复制标题
    if (id == R.id.tvCopyAll) {
      EventAgent.logEvent("preview_click_copy", bundleOf("type" to fromTag))
      // A null caption skips the copy and the toast; otherwise the clip is "#Repost @user \n——\n"
      // followed by the caption, or "#Repost \n——\n" plus the caption when the username is null.
      taskVO.mediaInfo.caption?.let {
        val appName = mContext.getString(R.string.app_name)
        val body: String = if (taskVO.mediaInfo.username != null) {
          String.format("#Repost @%s \n——\n", taskVO.mediaInfo.username) + it
        } else {
          "#Repost \n——\n$it"
        }
        // Clipboard failures are only printed, and the success toast appears either way.
        try {
          val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          val clip = ClipData.newPlainText(appName, body)
          clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
          e.printStackTrace()
        }
        ToastHelper.showText(mContext.getString(R.string.caption_copied), false)
      }
      dismissSafely()
      return
    }
    // 复制话题
    if (id == R.id.tvCopyHashTag) {
      EventAgent.logEvent("preview_click_hashtags", bundleOf("type" to fromTag))
      // Uses the same first-'#' slicing as the visibility check in onBindingReady, so the copied
      // text matches what made the row visible.
      taskVO.mediaInfo.caption?.let {
        val appName = mContext.getString(R.string.app_name)
        val hashTag: String = if (it.isNotEmpty()) {
          val index = it.indexOf("#")
          if (index >= 0) {
            it.substring(index)
          } else ""
        } else {
          ""
        }
        try {
          val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          val clip = ClipData.newPlainText(appName, hashTag)
          clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
          e.printStackTrace()
        }
        ToastHelper.showText(mContext.getString(R.string.hashtag_copied), false)
      }
      dismissSafely()
      return
    }
    if (id == R.id.tvLoop) {
      EventAgent.logEvent("preview_click_loop", bundleOf("type" to fromTag))
      // loopEnabled is the value passed at construction and is not changed by the toggle, so the
      // icon and text here show the opposite of that starting state.
      onLoopToggle.invoke()
      binding.tvLoop.setCompoundDrawablesWithIntrinsicBounds(
        mContext.resources.getDrawable(
          if (loopEnabled) R.drawable.ic_loop_single else R.drawable.ic_loop_order, null
        ), null, null, null
      )
      binding.tvLoop.text =
        if (loopEnabled) mContext.getString(R.string.play_mode_single)
        else mContext.getString(R.string.play_mode_continuous)
      dismissSafely()
      return
    }
    if (id == R.id.tvLocation) {
      runCatching {
        // An index past the list, a missing path or any failure inside, including a null resolved
        // path hitting the !! below, is swallowed by runCatching and no location dialog opens.
        taskVO.linkInfoList.getOrNull(position)?.localFilePath?.let { filePath ->
          val sdcardPath = getString(R.string.sdcard_path)
          val fileUri = Uri.parse(filePath)
          val storageInternal = getString(R.string.storage_internal)
          var path: String? = UriPathResolver.resolvePath(mContext, fileUri, sdcardPath)
          // The raw internal-storage prefix is replaced by the localized storage label, e.g.
          // "/storage/emulated/0/Movies/a.mp4" keeps "/Movies/a.mp4" after that label.
          if (storageInternal != null && path != null && path.contains("/storage/emulated/0")) {
            path = path.replace("/storage/emulated/0", storageInternal)
          }
          if (path!!.isEmpty()) {
            path = mContext.getString(R.string.file_may_not_exist)
          }
          BackgroundExecutor.execute(
            FileLocationDialog(
              mContext, path, taskVO.mediaInfo.source
            )
          )
        }
      }
      dismissSafely()
      return
    }
    if (id == R.id.tvFeedback) {
      // Any status other than FAIL counts as success here, and that choice selects both the survey
      // options and the failure flag given to ReportSubmitAction.
      val downloadSuccess = taskVO.downloadStatus != DownloadStatus.FAIL
      val options =
        if (downloadSuccess) SurveyFeedbackDialog.surveyOptionsVideo else SurveyFeedbackDialog.surveyOptionsDownloadFail
      EventAgent.logEvent(
        "see_more_feedback_click", bundleOf(
          "downloadSuccess" to downloadSuccess,
        )
      )
      AppUtil.showDialogFragment(
        SurveyFeedbackDialog(ReportSubmitAction(mContext, taskVO, !downloadSuccess), options), activity
      )

      dismissSafely()
      return
    }
    if (id == R.id.tvDelete) {
      // Tasks with several links open a picker so the user can delete a subset; a single-link task
      // gets a plain confirmation instead.
      if (taskVO.linkInfoList.size > 1) {
        AppUtil.showDialogFragment(
          MediaSelectDeleteDialog(taskVO) { links, deleteFile ->
            // The chosen items go, with their files when the user asked for that.
            AppScopeHolder.appScope.launch { DownloadManager.deleteLinkInfoList(taskVO.mediaInfo, links, deleteFile) }
            // The deletion is launched on the app scope and not awaited, so onDeleted runs before
            // DownloadManager has finished.
            onDeleted()
            dismissSafely()
          }, context
        )
      } else {
        BackgroundExecutor.execute(
          DeleteConfirmDialog(mContext, object : BooleanCallback {
            override fun onResult(deleteFile: Boolean) {
              EventAgent.logEvent("action_video_delete", bundleOf("from" to "MORE"))
              deleteItem(deleteFile)
              dismissSafely()
              onDeleted()
            }
          })
        )
      }
      // This sheet closes as soon as the child dialog is shown; the child callbacks call
      // dismissSafely and onDeleted again once the user confirms.
      dismissSafely()
      return
    }
    // 保存到相册
    if (id == R.id.tvSaveAlbum) {
      // Nothing happens without a localUri, and unlike the other actions the sheet stays open.
      linkInfo.localUri?.also {
        AppScopeHolder.appScope.launch {
          // The copy's name is the base name, an underscore, the current time in milliseconds and
          // the original extension, e.g. "clip_123.mp4", so repeated saves do not reuse a name.
          val displayName = FileNameHelper.baseName(it) + "_" + System.currentTimeMillis() + "." + FileNameHelper.extension(it)
          DownloadWriter(mContext, it, displayName, taskVO.mediaInfo.username, (if (linkInfo.type == "video") MediaType.ANY_VIDEO_TYPE else MediaType.ANY_IMAGE_TYPE).type()).prepareOutput()
        }
        // The toast is shown right away, before the write launched above has finished.
        ToastHelper.showText(getString(R.string.saved_to_album), false)
      }
      return
    }
    // 点击“获取 Full HD”区域
    if (id == R.id.getFullHDLayout) {
      EventAgent.logEventWithFrom("get_full_hd_click", "play")
      // This runs on the activity's lifecycle scope, so it survives this dialog closing;
      // dismissSafely is called both from the parse callback and after handleFhdParse returns.
      activity?.lifecycleScope?.launch {
        FhdManager.handleFhdParse(activity as BaseCompatActivity, taskVO.mediaInfo.source) {
          dismissSafely()
        }
        dismissSafely()
      }
      return
    }
  }

  override fun onStart() {
    super.onStart()
    // Compact mode fixes the content width to SizeUtils.dp2px(360f); otherwise it fills the sheet. This is
    // set in onStart, after the view exists.
    if (compactLayout) {
      binding.llContent.run {
        layoutParams = layoutParams.apply {
          width = SizeUtils.dp2px(360f)
        }
      }
    } else {
      binding.llContent.run {
        layoutParams = layoutParams.apply {
          width = ViewGroup.LayoutParams.MATCH_PARENT
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The banner is tied to this view's lifetime and is released here together with it.
    adBanner?.release()
  }

  /**
   * Passes every argument straight to ValbeFenView without adding behaviour.
   */
  inner class BannerAd(
    context: Context,
    unitId: String,
    placement: String,
    bannerInfo: AdBannerInfo,
    mode: Int
  ) : ValbeFenView(context, unitId, placement, bannerInfo, mode)
}
