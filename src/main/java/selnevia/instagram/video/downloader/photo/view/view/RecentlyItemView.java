/*
 * Renders one recent download task as a list row and routes taps on it. A DownloadTaskVO is bound
 * with setTaskVO, and updateInfo and updateAvatar redraw only when handed that same task, so
 * updates for a task the row no longer shows are dropped. updateInfo sets which icons are visible
 * from the download status. onActionClick reads the retry icon's visibility back, so it depends on
 * updateInfo having run first. The Function0 classes beside it capture the row and call back into
 * these methods.
 */
package selnevia.instagram.video.downloader.photo.view.view;

import account.AccountState;

import app.download.EventAgent;

import kotlin.Pair;
import kotlin.Unit;

import binder.BaseBinding;

import bindings.RecentlyItemViewBinding;

import bitmap.BitmapCropUtils;
import bitmap.BitmapTransformation;

import bundle.Bundles;

import click.DebounceClick;

import collections.CollectionHelpers;

import util.DialogUtils;

import download.DownloadStatus;
import download.SpeedMonitor;

import format.SizeFormatter;

import kotlin.jvm.functions.Function1;

import key.Key;

import logging.AppLog;

import media.RingtoneHelper;

import pool.BitmapPool;

import ranges.RangeUtils;

import recently.LiveWallpaperAction;
import recently.PermissionCancelAction;
import recently.PermissionGrantAction;
import recently.RecentlyItemClickAction;
import recently.RetryConfirmAction;
import recently.RingtoneAction;

import task.DownloadTaskVO;

import taskinfo.TaskInfo;

import text.TextConcat;

import ui.PermissionDialog;
import ui.RetryDownloadDialog;
import ui.ViewActions;

import vip.VipGuideDialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.applovin.impl.mediation.debugger.ui.testmode.b_2;
import com.applovin.impl.mediation.debugger.ui.testmode.c_2;
import com.synerix.android.downloads.db.LinkInfo;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.activity.MainActivity;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class RecentlyItemView extends FrameLayout {
    /**
     * Generated binding for recently_item_view; every child view this class touches is reached
     * through it.
     */
    public final RecentlyItemViewBinding binding;
    /**
     * The binding's root, used as the whole-row tap target; updateInfo enables it and then
     * disables it again when the downloaded file is missing.
     */
    public final View root;
    /**
     * Host screen, set from outside; while it is null, onActionClick and setLiveWallpaper return
     * without doing anything.
     */
    public MainActivity activity;
    /**
     * Task bound to the row; updateInfo and updateAvatar compare their argument with it using
     * Objects.equals before drawing.
     */
    public DownloadTaskVO taskVO;
    public boolean selected;
    public Function1<? super DownloadTaskVO, Unit> listener;

    /**
     * Glide bitmap transformation that picks a square center crop, a fit-center or a plain center
     * crop, based on the source's width-to-height ratio.
     */
    public static final class CustomCenterCrop extends BitmapTransformation {
        /**
         * Fixed identifier fed into the disk cache key, so cached results of this transformation
         * are kept apart from those of other transformations.
         */
        public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop.Custom".getBytes(Key.CHARSET);

        @Override
        public final void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        @Override
        public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Width-to-height ratios of the source and the target: for example, a 1200x600 source
            // gives 2.0 and a 300x200 target gives 1.5.
            float widthPercentage = ((toTransform.getWidth()) * 1f) / ((toTransform.getHeight()) * 1f);
            float originPercentage = ((outWidth) * 1f) / ((outHeight) * 1f);
            if (widthPercentage <= 1f) {
                // portrait or square source: crop to a square of the smaller side
                outHeight = Math.min(outWidth, outHeight);
                // Example: a 600x900 source (0.67) drawn into 300x200 is cropped to 200x200.
                return BitmapCropUtils.centerCrop(pool, toTransform, outHeight, outHeight);
            } else {
                // A landscape source with a smaller ratio than the target is fitted whole;
                // otherwise it is cropped. For example, 1000x800 (1.25) into 300x200 (1.5) is
                // fitted, while 1200x600 (2.0) is cropped to 300x200.
                return (widthPercentage > 1f && widthPercentage < originPercentage) ? BitmapCropUtils.fitCenter(pool, toTransform, outWidth, outHeight) : BitmapCropUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            }
        }
    }

    /**
     * Inflates the row layout into this FrameLayout, attached. The row, retry, missing-file,
     * share, more, avatar and username views each get a handler through DebounceClick with a 500
     * ms argument. The row and the username share one handler class, told apart by its second
     * argument.
     */
    public RecentlyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        RecentlyItemViewBinding inflated = (RecentlyItemViewBinding) BaseBinding.inflate(inflater, R.layout.recently_item_view, this, true, null);
        this.binding = inflated;
        View rootView = inflated.rootView;
        this.root = rootView;
        DebounceClick.setOnClick(rootView, 500L, new RecentlyItemClickAction(this, 0));

        AppCompatImageView ivRetry = inflated.ivRetry;
        DebounceClick.setOnClick(ivRetry, 500L, new b_2(this, 27));

        AppCompatImageView ivDownloadNoFound = inflated.ivDownloadNoFound;
        DebounceClick.setOnClick(ivDownloadNoFound, 500L, new c_2(this, 24));

        AppCompatImageView ivShare = inflated.ivShare;
        DebounceClick.setOnClick(ivShare, 500L, new com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 24));

        AppCompatImageView ivMore = inflated.ivMore;
        DebounceClick.setOnClick(ivMore, 500L, new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 25));

        ShapeableImageView ivAvatar = inflated.ivAvatar;
        DebounceClick.setOnClick(ivAvatar, 500L, new ViewActions(this, 3));

        AppCompatTextView tvUsername = inflated.tvUsername;
        DebounceClick.setOnClick(tvUsername, 500L, new RecentlyItemClickAction(this, 1));
    }

    /**
     * Runs the row's main action. If the retry icon is showing, a retry confirmation dialog opens
     * instead. Otherwise info.mediaType decides the action: audio sets a ringtone, photo opens the
     * wallpaper screen, and video sets a live wallpaper. A null task, null activity, null or
     * unknown type, or a missing first link or local path ends the call silently.
     */
    public static final void onActionClick(final RecentlyItemView view, Context context) {
        final DownloadTaskVO downloadTaskVO = view.taskVO;
        if (downloadTaskVO == null) {
            return;
        }
        final AppCompatImageView ivRetry = view.binding.ivRetry;
        boolean retryVisible;
        // 0 is View.VISIBLE; updateInfo shows the retry icon only for a task that is neither
        // running nor completed.
        if (ivRetry.getVisibility() == 0) {
            retryVisible = true;
        } else {
            retryVisible = false;
        }
        if (retryVisible) {
            final RetryConfirmAction retryAction = new RetryConfirmAction(view);
            DialogUtils.showSafely(new RetryDownloadDialog(context, retryAction));
            return;
        }
        MainActivity activity = view.activity;
        if (activity == null) {
            return;
        }
        String type = downloadTaskVO.info.mediaType;
        if (type != null) {
            // Each case repeats the equals check after matching the hash, so a different string
            // with the same hash falls through to break.
            switch (type.hashCode()) {
                case 93166550:
                    if (type.equals("audio")) {
                        EventAgent.logEvent("ringtone_btn_click", Bundles.bundleOf(new Pair<>("from", "DownloadList")));
                        LinkInfo linkInfo = CollectionHelpers.firstOrNull(downloadTaskVO.linkInfos);
                        if (linkInfo == null) {
                            return;
                        }
                        String localUri = linkInfo.getLocalUri();
                        if (localUri == null) {
                            return;
                        }
                        // With the settings permission, when AccountState.isVipRequired is false,
                        // the first link's local URI is set as the ringtone through the activity's
                        // ringtoneLauncher. Otherwise a VIP guide dialog is shown, carrying the
                        // URI in a RingtoneAction.
                        if (RingtoneHelper.canWriteSettings(activity)) {
                            final MainActivity activity2 = view.activity;
                            if (activity2 == null) {
                                return;
                            }
                            if (!AccountState.isVipRequired()) {
                                Uri parse = Uri.parse(localUri);
                                RingtoneHelper.setRingtone(parse, activity2.ringtoneLauncher, activity2);
                                return;
                            }
                            DialogUtils.showSafely(VipGuideDialogs.createDialog(VipGuideDialogs.Companion.getInstance(), activity2, "set", "History", "ringtone",
                                    2131231625, activity2.getString(2131952816), null,
                                    activity2.getString(2131952815), activity2.getString(2131952836),
                                    new RingtoneAction(activity2, localUri), 64));
                            return;
                        }
                        // no permission to change system settings yet: ask for it first
                        MainActivity activity2 = view.activity;
                        if (activity2 == null) {
                            return;
                        }
                        PermissionGrantAction grantAction = new PermissionGrantAction(activity2, localUri);
                        PermissionCancelAction cancelAction = PermissionCancelAction.INSTANCE;
                        DialogUtils.showSafely(new PermissionDialog(activity2, cancelAction, grantAction));
                    }
                    break;
                case 106642994:
                    if (type.equals("photo")) {
                        EventAgent.logEvent("wallpaper_btn_click", Bundles.bundleOf(new Pair<>("from", "DownloadList")));
                        // Photos pass the whole link list to the wallpaper screen, while audio and
                        // video use only the first link.
                        SetPhotoWallpaperActivity.Companion.start(activity, downloadTaskVO.linkInfos, 0);
                        return;
                    }
                    break;
                case 112202875:
                    if (type.equals("video")) {
                        EventAgent.logEvent("wallpaper_btn_click", Bundles.bundleOf(new Pair<>("from", "DownloadList")));
                        LinkInfo linkInfo = CollectionHelpers.firstOrNull(downloadTaskVO.linkInfos);
                        if (linkInfo == null) {
                            return;
                        }
                        // Video uses the local file path, not the URI as audio does. The same VIP
                        // check decides between setting the live wallpaper now and showing a guide
                        // dialog with a LiveWallpaperAction.
                        String localFilePath = linkInfo.getLocalFilePath();
                        if (localFilePath == null) {
                            return;
                        }
                        if (!AccountState.isVipRequired()) {
                            view.setLiveWallpaper(localFilePath);
                            return;
                        }
                        DialogUtils.showSafely(VipGuideDialogs.createDialog(VipGuideDialogs.Companion.getInstance(), activity, "set", "History", "wallpaper",
                                2131231627, activity.getString(2131952819), null,
                                activity.getString(2131952818), activity.getString(2131952836),
                                new LiveWallpaperAction(view, localFilePath), 64));
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * Logs the event on every call. It opens the profile screen only when the task has a non-empty
     * userName and the view's context is a MainActivity.
     */
    public final void openUserProfile(DownloadTaskVO taskVO) {
        MainActivity activity = null;
        EventAgent.logEvent("recent_download_click_user", null);
        TaskInfo taskInfo;
        String userName;
        if (taskVO != null && (taskInfo = taskVO.info) != null) {
            userName = taskInfo.userName;
        } else {
            userName = null;
        }
        if (userName != null && userName.length() != 0) {
            Context context = getContext();
            if (context instanceof MainActivity) {
                activity = (MainActivity) context;
            }
            if (activity != null) {
                PersonalActivity.Companion.start(activity, new PersonalBeanListProvider(taskVO, userName), "RecentItem");
            }
        }
    }

    /**
     * Does not redraw; call updateInfo and updateAvatar with the same task afterwards.
     */
    public final void setTaskVO(DownloadTaskVO downloadTaskVO) {
        this.taskVO = downloadTaskVO;
    }

    public final DownloadTaskVO getTaskVO() {
        return this.taskVO;
    }

    /**
     * When updateOnRun is true, the running layout is forced even before the status reports
     * PENDING or RUNNING; RetryDownloadAction does this just before starting the download.
     * fileNotFound means the status is COMPLETED but isLocalExists is false.
     */
    public final void updateInfo(DownloadTaskVO taskVO, boolean updateOnRun) {
        if (!Objects.equals(this.taskVO, taskVO)) {
            return;
        }
        // Re-enabled first so a reused row starts from the enabled state; the last step disables
        // it again if the file is missing.
        root.setEnabled(true);
        final StatusUtil.Status status = DownloadStatus.Companion.getStatus(taskVO);
        final Integer endCauseCode = taskVO.info.endCause;
        final boolean running = updateOnRun || status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING;
        final boolean completed = status == StatusUtil.Status.COMPLETED;
        final boolean fileNotFound = completed && !taskVO.isLocalExists;
        AppLog.INSTANCE.debug(new UpdateInfoLogger(taskVO, status, endCauseCode, running, completed, fileNotFound));

        // While running, a single-link task shows downloaded/total and a multi-link task shows no
        // size; otherwise only the total shows. An empty text hides tvFileSize.
        String sizeText = "";
        if (running) {
            if (taskVO.isSingleLink()) {
                final String downloadedText = SizeFormatter.formatSize(taskVO.downloadedBytes);
                final String totalText = SizeFormatter.formatSize(taskVO.info.totalSize);
                // If either formatted side is empty, the whole text is empty, so no text with only
                // one side of the slash appears.
                sizeText = (downloadedText.length() > 0 && totalText.length() > 0) ? TextConcat.concat(downloadedText, "/", totalText) : "";
            } else {
                sizeText = "";
            }
        } else {
            sizeText = SizeFormatter.formatSize(taskVO.info.totalSize);
        }
        binding.tvFileSize.setText(sizeText);
        final boolean showTotalLength = sizeText.length() > 0;
        View tvFileSize = binding.tvFileSize;
        tvFileSize.setVisibility(showTotalLength ? View.VISIBLE : View.GONE);

        View llProgressInfo = binding.llProgressInfo;
        llProgressInfo.setVisibility(running ? View.VISIBLE : View.GONE);
        View mask = binding.mask;
        mask.setVisibility(running ? View.VISIBLE : View.GONE);
        if (running) {
            int progress = 0;
            if (taskVO.isSingleLink()) {
                // With no known total, progress stays at 0%; for example, 512000 of 2048000 bytes
                // gives 25%.
                if (taskVO.info.totalSize > 0) {
                    progress = (int) ((taskVO.downloadedBytes * 100f) / taskVO.info.totalSize);
                }
                binding.tvProgress.setText(progress + "%");
            } else {
                // several links: progress is the share of completed links
                int completedCount = 0;
                for (LinkInfo linkInfo : taskVO.linkInfos) {
                    if (linkInfo.getEndCause() != null && linkInfo.getEndCause() == EndCause.COMPLETED.ordinal()) {
                        completedCount++;
                    }
                }
                // Counts links whose end cause is COMPLETED: 2 of 3 gives 66% after truncation. An
                // empty list gives 0/0 in float, which is NaN, and the int cast turns that into
                // 0%.
                progress = (int) ((completedCount * 100f) / taskVO.linkInfos.size());
                binding.tvProgress.setText(progress + "%");
            }
            Pair<String, String> pair;
            try {
                // Builds the shown speed and an optional VIP part. Any exception leaves both
                // empty, and tvDownloadSpeed then keeps its previous text.
                long speed = RangeUtils.coerceAtLeast(SpeedMonitor.bytesPerSecond, 0L);
                if (speed < 1024) {
                    // Below 1024 B/s, a random 0 to 23 is subtracted and the result is passed to
                    // coerceAtLeast with 24; it is shown in bytes with no VIP part.
                    int reduceValue = (int) (Math.random() * 24);
                    String format = String.format(Locale.ENGLISH, "%.1f%sB/s", Arrays.copyOf(new Object[]{(float) RangeUtils.coerceAtLeast(speed - reduceValue, 24L), ""}, 2));
                    pair = new Pair<String, String>(format, "");
                } else {
                    double bytes = speed;
                    double lnSpeed = Math.log(bytes);
                    double lnUnit = Math.log(1024);
                    // The unit index is the whole part of log base 1024: 1536 B/s gives about
                    // 1.06, so exp is 1, the prefix is K and finalSpeed is 1.5.
                    int exp = (int) (lnSpeed / lnUnit);
                    char pre = "KMGTPE".charAt(exp - 1);
                    double finalSpeed = bytes / Math.pow(1024, exp);
                    // With VIP speed on, 1536 B/s shows as 1.5KB/s | VIP +0.6KB/s, where the
                    // second value is 0.4 times the speed. Otherwise it shows 1.2KB/s, which is
                    // 0.8 times the speed.
                    if (AccountState.isVipSpeedEnabled()) {
                        String result = String.format(Locale.ENGLISH, "%.1f%sB/s", Arrays.copyOf(new Object[]{(float) finalSpeed, String.valueOf(pre)}, 2));
                        String result0 = String.format(Locale.ENGLISH, "%.1f%sB/s", Arrays.copyOf(new Object[]{finalSpeed * 0.4f, String.valueOf(pre)}, 2));
                        pair = new Pair<String, String>(result, result0);
                    } else {
                        String result = String.format(Locale.ENGLISH, "%.1f%sB/s", Arrays.copyOf(new Object[]{finalSpeed * 0.8f, String.valueOf(pre)}, 2));
                        pair = new Pair<String, String>(result, "");
                    }
                }
            } catch (Throwable th) {
                pair = new Pair<String, String>("", "");
            }
            if (pair.getFirst().length() > 0) {
                String result;
                TextView tvDownloadSpeed = binding.tvDownloadSpeed;
                if (pair.getSecond().length() > 0) {
                    result = pair.getFirst() + " | VIP +" + pair.getSecond();
                } else {
                    result = pair.getFirst();
                }
                tvDownloadSpeed.setText(result);
            }
        }

        View ivRetry = binding.ivRetry;
        // onActionClick relies on the retry icon's visibility set here. The missing-file icon
        // shows only for a completed task with no local file.
        ivRetry.setVisibility(running || completed ? View.GONE : View.VISIBLE);
        View ivDownloadNoFound = binding.ivDownloadNoFound;
        ivDownloadNoFound.setVisibility(fileNotFound ? View.VISIBLE : View.GONE);

        View ivMore = binding.ivMore;
        ivMore.setVisibility(running ? View.GONE : View.VISIBLE);

        // completed covers only the COMPLETED status, so the !running term matters only when
        // updateOnRun is true.
        final boolean canPlay = !running && completed && !fileNotFound;
        View ivPlay = binding.ivPlay;
        ivPlay.setVisibility(canPlay ? View.VISIBLE : View.GONE);

        View ivShare = binding.ivShare;
        ivShare.setVisibility(canPlay ? View.VISIBLE : View.GONE);
        root.setEnabled(!fileNotFound);

        // Shows userName, else displayName, else empty text; updateAvatar uses the same order.
        binding.tvUsername.setText(taskVO.info.userName != null ? taskVO.info.userName : (taskVO.info.displayName != null ? taskVO.info.displayName : ""));
    }

    /**
     * Loads the task's avatarUrl into ivAvatar with Glide and sets the username text, but only
     * when this is the bound task.
     */
    public final void updateAvatar(DownloadTaskVO taskVO) {
        if (!Objects.equals(this.taskVO, taskVO)) {
            return;
        }
        final RecentlyItemViewBinding binding = this.binding;
        Glide.with(binding.ivAvatar).load(taskVO.info.avatarUrl).j(R.drawable.recommend_photo_default).into(binding.ivAvatar);
        binding.tvUsername.setText(taskVO.info.userName == null ? (taskVO.info.displayName == null ? "" : taskVO.info.displayName) : taskVO.info.userName);
    }

    /**
     * Parses the file path as a Uri and hands it to RingtoneHelper with the activity's
     * wallpaperLauncher; with no activity it does nothing.
     */
    private final void setLiveWallpaper(final String str) {
        MainActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        Uri parse = Uri.parse(str);
        RingtoneHelper.setLiveWallpaper(parse, activity.wallpaperLauncher, activity);
    }
}
