/*
 * Holds the four views of the feedback form for the binding base. This class has no inflate method
 * and is abstract, so instances only come from a subclass that builds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.feedback, under the name its subclass FeedbackBinding extends: the detail and
 * email fields, the submit button and the progress bar.
 */
public abstract class ExpiredViewModel extends BindingBase {
    public final Button btnSubmit;
    public final EditText etDetail;
    public final EditText etEmail;
    public final ContentLoadingProgressBar progressBar;

    /**
     * Takes the views already found by the caller. The final fields keep them for the binding's
     * life.
     */
    protected ExpiredViewModel(DataBindingComponent bindingComponent, View root, Button btnSubmit, EditText etDetail, EditText etEmail, ContentLoadingProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.btnSubmit = btnSubmit;
        this.etDetail = etDetail;
        this.etEmail = etEmail;
        this.progressBar = progressBar;
    }
}
