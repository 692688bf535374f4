/*
 * Abstract binding holding six views of one layout as public final fields: a ComposeView, a
 * FrameLayout, a back image, a RelativeLayout, a RecyclerView and a text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class FeedbackBinding2 extends BindingBase {

    public final ComposeView compose;
    public final FrameLayout bottomLayout;
    public final RtlCompatImageView backButton;
    public final RelativeLayout topLayout;
    public final RecyclerView questionList;
    public final TextView contactUsText;

    /**
     * Parameter order is fixed; FeedbackBindingImpl fills it from mapped slots 7, 5, 2, 1, 4 and
     * 6, so reordering here needs the same change there.
     */
    public FeedbackBinding2(@NonNull DataBindingComponent _bindingComponent, @NonNull View root, @NonNull ComposeView compose, @NonNull FrameLayout bottomLayout, @NonNull RtlCompatImageView backButton, @NonNull RelativeLayout topLayout, @NonNull RecyclerView questionList, @NonNull TextView contactUsText) {
        // The binding index is passed as the literal 0.
        super(root, 0, _bindingComponent);
        this.compose = compose;
        this.bottomLayout = bottomLayout;
        this.backButton = backButton;
        this.topLayout = topLayout;
        this.questionList = questionList;
        this.contactUsText = contactUsText;
    }
}
