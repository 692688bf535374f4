/*
 * Keeps references to the views of a floating-window media item so callers can reach them as
 * fields. The constructor stores each passed view in its matching field and hands the root view, 0
 * and the DataBindingComponent to BindingBase. No binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

/**
 * Views of a floating-window media row (floating_layout_item_media), in the layout ids' alphabetical
 * order: the fail, parse-failed and paused frames, the image and type icons, the download,
 * parse-select and parsing rows, the parsing animation, the progress and parse-select texts, the mask.
 */
public abstract class DownloadBindingBase extends BindingBase
{
    public static final int sBindingVersion;
    public final FrameLayout flFail;
    public final FrameLayout flParseFailed;
    public final FrameLayout flPaused;
    public final AppCompatImageView ivImg;
    public final AppCompatImageView ivType;
    public final LinearLayout llDownload;
    public final LinearLayout llParseSelect;
    public final FrameLayout llParsing;
    public final LottieAnimationView lottieParsing;
    public final TextView tvProgress;
    public final AppCompatTextView tvParseSelectTip;
    public final View viewMask;

    /**
     * Arguments must arrive in the same order as the fields. flFail, flParseFailed, flPaused and
     * llParsing are all FrameLayout, ivImg and ivType are both AppCompatImageView, and llDownload
     * and llParseSelect are both LinearLayout. A swapped pair among these still compiles and
     * silently stores a view in the wrong field.
     */
    public DownloadBindingBase(DataBindingComponent dataBindingComponent, final View view, final FrameLayout flFail, final FrameLayout flParseFailed, final FrameLayout flPaused, final AppCompatImageView ivImg, final AppCompatImageView ivType, final LinearLayout llDownload, final LinearLayout llParseSelect, final FrameLayout llParsing, final LottieAnimationView lottieParsing, final TextView tvProgress, final AppCompatTextView tvParseSelectTip, final View viewMask) {
        super(view, 0, dataBindingComponent);
        this.flFail = flFail;
        this.flParseFailed = flParseFailed;
        this.flPaused = flPaused;
        this.ivImg = ivImg;
        this.ivType = ivType;
        this.llDownload = llDownload;
        this.llParseSelect = llParseSelect;
        this.llParsing = llParsing;
        this.lottieParsing = lottieParsing;
        this.tvProgress = tvProgress;
        this.tvParseSelectTip = tvParseSelectTip;
        this.viewMask = viewMask;
    }

    static {
        sBindingVersion = 0;
    }
}
